// Stand-in for WorkManager's TaskExecutor: the serial executor its operations run on.
package unnamed;

public final class WorkTaskExecutor {
    public final SerialTaskExecutor serialExecutor = new SerialTaskExecutor();
}
