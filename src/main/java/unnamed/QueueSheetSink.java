/*
 * Dispatches on kind inside accept. Kind 12 stores the value in a flag, and kind 8 registers a
 * player listener and returns its disposer. Any other kind throws. For kind 8, the current index,
 * the counter and the playing flag must all be non-null, and first must be a QueueState.
 */
package unnamed;

import kotlin.Unit;

/**
 * One-argument blocks of the queue sheet, picked by kind. Kind 12: the sink that opens the song
 * menu, holding the song in the menu state. Kind 8: the DisposableEffect that follows the
 * controller: a new current item moves the current index, a timeline change bumps the counter that
 * rebuilds the item list, and the playing flag follows isPlaying; disposing removes the listener.
 */
public final class QueueSheetSink implements ValueSink {
    private final Object first;
    private final IntState currentIndex;
    private final IntState counter;
    private final MutableFlag playing;
    private final byte kind;

    /**
     * Short form for kind 12, which only needs the flag; the other state holders stay null.
     */
    public QueueSheetSink(MutableFlag state, byte kind) {
        this(state, null, null, null, kind);
    }

    public QueueSheetSink(Object first, IntState currentIndex, IntState counter, MutableFlag playing, byte kind) {
        this.first = first;
        this.currentIndex = currentIndex;
        this.counter = counter;
        this.playing = playing;
        this.kind = kind;
    }

    @Override
    public Object accept(Object value) {
        switch (kind) {
            case 12:
                ((MutableFlag) first).setValue(value);
                return Unit.INSTANCE;
            case 8: {
                // For kind 8, first must be the QueueState; any other type throws
                // ClassCastException here.
                final QueueState queueState = (QueueState) first;
                final PlaybackListener listener = new PlaybackListener() {
                    @Override
                    public void onMediaItemTransition(int reason, MediaItem mediaItem) {
                        // The index is re-read from the queue state, not derived from the
                        // transition reason.
                        currentIndex.setValue(queueState.getInitialIndex());
                    }

                    @Override
                    public void onTimelineChanged(Timeline timeline, int reason) {
                        // Bumping the counter forces the item list to be rebuilt. Example: the
                        // counter goes from 2 to 3, and the index is then refreshed against the
                        // new timeline.
                        counter.setValue(counter.getValue() + 1);
                        currentIndex.setValue(queueState.getInitialIndex());
                    }

                    @Override
                    public void onIsPlayingChanged(boolean isPlaying) {
                        playing.setValue(isPlaying);
                    }
                };
                queueState.addListener(listener);
                // The returned Runnable is the disposer. Running it removes exactly the listener
                // added above, so the effect must dispose it to stop the updates.
                return (Runnable) () -> queueState.removeListener(listener);
            }
            default:
                // Kinds other than 8 and 12 reach this branch.
                throw new IllegalStateException("QueueSheetSink kind " + kind + " has no body");
        }
    }
}
