package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

  public final byte priority;
  public final String threadName;

  public NamedThreadFactory(final String threadName, final byte priority) {
    this.priority = priority;
    this.threadName = threadName;
  }

  @Override
  public final Thread newThread(final Runnable runnable) {
    final byte priority = this.priority;
    final String threadName = this.threadName;
    // Priority byte 0 gives priority 10 (Thread.MAX_PRIORITY). Any other value keeps the priority
    // inherited from the creating thread.
    switch (priority) {
      default:
        return new Thread(runnable, threadName);
      case (byte)0: {
        final Thread thread = new Thread(runnable, threadName);
        thread.setPriority(10);
        return thread;
      }
    }
  }
}
