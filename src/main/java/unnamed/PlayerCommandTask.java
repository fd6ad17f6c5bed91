package unnamed;

/**
 * Prepares the player queue and then dispatches a command, on the session's application thread.
 */
public final class PlayerCommandTask implements Runnable {
   public final CommandHolder holder;
   public final MediaSession.MediaItemsWithStartPosition target;
   public final boolean resumeFromIdle;
   public final boolean startPlayback;
   public final CallerIdentity command;

   public PlayerCommandTask(CommandHolder holder, MediaSession.MediaItemsWithStartPosition target, boolean resumeFromIdle, boolean startPlayback, CallerIdentity command) {
      this.holder = holder;
      this.target = target;
      this.resumeFromIdle = resumeFromIdle;
      this.startPlayback = startPlayback;
      this.command = command;
   }

   @Override
   public final void run() {
      CommandHolder holder = this.holder;
      SessionImpl session = ((MediaSession)holder.state).impl;
      // The session's player is only used on its application thread; that is checked before the
      // queue state is read.
      session.verifyApplicationThread();
      CommandQueue queue = session.queue;
      Validators.check(queue, this.target);
      int state = queue.state();
      // When resuming from idle, state 1 is stopped and state 4 is released, each only if the
      // queue supports that command.
      if (this.resumeFromIdle) {
         if (state == 1) {
            if (queue.supports(2)) {
               queue.stop();
            }
         } else if (state == 4 && queue.supports(4)) {
            queue.release();
         }
      }

      boolean startPlayback = this.startPlayback;
      // Playback starts only when it is requested and command 1 is supported.
      if (startPlayback && queue.supports(1)) {
         queue.play();
      }

      CommandSetBuilder builder = new CommandSetBuilder();
      int[] commands = {31, 2};
      // Commands 31 and 2 are always added; command 1 is added only when playback is started.
      builder.flags.addAll(commands);
      builder.addIf(1, startPlayback);
      builder.build();
      session.dispatch(this.command);
   }
}
