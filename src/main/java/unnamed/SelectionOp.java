/*
 * A ValueSink with two roles, chosen by variant. Variant 0 writes a selection handle description
 * for a SelectionCursor into a SemanticsReceiver. Variant 1 maps a Song to an id, optionally
 * redirected through the repository of a QueueCallbacks.
 */
package unnamed;
import kotlin.Unit;

public final class SelectionOp implements ValueSink {
    public final byte variant;
    public final boolean isStart;
    public final Object writer;
    public final boolean texture;

    /**
     * Builds variant 0; pathSegment is stored as isStart and writer as texture.
     */
    public SelectionOp(SelectionCursor cursor, boolean pathSegment, boolean writer) {
        this.variant = 0;
        this.writer = cursor;
        this.isStart = pathSegment;
        this.texture = writer;
    }

    public SelectionOp(boolean isStart, QueueCallbacks writerArg, boolean texture) {
        this.variant = (byte) 1;
        this.isStart = isStart;
        this.writer = writerArg;
        this.texture = texture;
    }

    @Override
    public final Object accept(Object segmentPath) {
        byte b = this.variant;
        boolean texture = this.texture;
        Object writer = this.writer;
        boolean isStart = this.isStart;
        switch (b) {
            case 0:
                SelectionCursor selectionCursor = (SelectionCursor) writer;
                SemanticsReceiver selectionEmitter = (SemanticsReceiver) segmentPath;
                // The kind follows isStart, and the anchor follows texture, with true giving Left.
                long position = selectionCursor.position();
                // the last argument is true unless the position holds the unspecified bit pattern
                selectionEmitter.set(Targets.DEFAULT, new SelectionHandleInfo(isStart ? Kind.SelectionStart : Kind.SelectionEnd, position, texture ? HandleAnchor.Left : HandleAnchor.Right, (0x7fffffff7fffffffL & position) != 9205357640488583168L));
                return Unit.INSTANCE;
            default:
                // Returns songId as is unless isStart is set. Then texture picks the lookup: false
                // uses playlistsById and the TrackCopies' minValue, while true uses
                // playlistValues. A missing entry leaves the song's own id, so a song with id 7
                // and no entry returns 7.
                QueueCallbacks callbacks = (QueueCallbacks) writer;
                Song song = (Song) segmentPath;
                long id = song.songId;
                if (isStart) {
                    Repository repository = callbacks.repository;
                    if (!texture) {
                        TrackCopies trackCopies = (TrackCopies) repository.playlistsById.get(id);
                        if (trackCopies != null) {
                            id = trackCopies.minValue();
                        }
                    } else {
                        Long l = (Long) repository.playlistValues.get(id);
                        if (l != null) {
                            id = l.longValue();
                        }
                    }
                }
                return Long.valueOf(id);
        }
    }
}
