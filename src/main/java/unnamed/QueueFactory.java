/*
 * Re-invokes the queue sheet composable with its captured arguments whenever the composer restarts
 * the group. It ignores the changed value passed in and rebuilds the changed flags from the
 * captured ones instead.
 */
package unnamed;

import kotlin.Unit;

/**
 * The queue sheet's restart block: recomposition runs QueueUiKt.queueSheet again with the same
 * arguments, its changed flags forced.
 */
public final class QueueFactory implements BinaryAction {
    private final QueueState queueState;
    private final Computation onSave;
    private final Computation onDismiss;
    private final boolean expanded;
    private final Computation onToggle;
    private final Repository repository;
    private final ValueSink onOpen;
    private final ValueSink onShare;
    private final int changedFlags;
    private final int defaultFlags;

    public QueueFactory(QueueState queueState, Computation onSave, Computation onDismiss, boolean expanded, Computation onToggle, Repository repository, ValueSink onOpen, ValueSink onShare, int changedFlags, int defaultFlags) {
        this.queueState = queueState;
        this.onSave = onSave;
        this.onDismiss = onDismiss;
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.repository = repository;
        this.onOpen = onOpen;
        this.onShare = onShare;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Setting bit 0 before updateChangedFlags forces the restart to recompose. For example,
        // changedFlags 6 becomes 7 before conversion. defaultFlags pass through unchanged.
        QueueUiKt.queueSheet(queueState, onSave, onDismiss, expanded, onToggle, repository, onOpen, onShare, (UiComposer) composer, Composer.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
