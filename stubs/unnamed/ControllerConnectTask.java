// Stand-in for the task MediaController.Builder.buildAsync posts to the application looper: it
// hands the new controller to its future.
package unnamed;

public final class ControllerConnectTask implements Runnable {
    public final ControllerFuture future;
    public final QueueState controller;
    /**
     * kind is never read; run always sets the controller.
     */
    public final byte kind;

    public ControllerConnectTask(ControllerFuture future, QueueState controller, byte kind) {
        this.future = future;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        future.setController(controller);
    }
}
