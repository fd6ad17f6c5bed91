/*
 * Bundles the queue sheet's shared callbacks and state into one immutable object, so one reference
 * carries all of them into the sheet's row blocks.
 */
package unnamed;

/**
 * What the queue sheet's rows call back into: the controller's queue, the library model, the
 * sinks for opening and sharing a song, the sink that holds the song whose menu is open
 * (target), the remembered controller state and the sheet's dismiss action.
 */
public final class QueueCallbacks {
    public final QueueState queueState;
    public final Repository repository;
    public final ValueSink onOpen;
    public final ValueSink onShare;
    /**
     * The song whose menu is open is handed to this sink, not stored here.
     */
    public final ValueSink target;
    public final RememberedState controller;
    /**
     * Run to close the sheet.
     */
    public final Computation onDismiss;

    public QueueCallbacks(QueueState queueState, Repository repository, ValueSink onOpen, ValueSink onShare, ValueSink target, RememberedState controller, Computation onDismiss) {
        this.queueState = queueState;
        this.repository = repository;
        this.onOpen = onOpen;
        this.onShare = onShare;
        this.target = target;
        this.controller = controller;
        this.onDismiss = onDismiss;
    }
}
