/*
 * Emits one lazy-list item per queue entry into the list scope it receives. Each item composes a
 * clickable title that seeks to its entry and starts playback. It then looks up the entry's song
 * in the library and, when one exists, requests the "more" icon that opens the song menu. Several
 * captured fields are stored for the rows but are never read in accept.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

/**
 * The queue sheet's list content: one item per queue entry, keyed by its position, showing the
 * entry's title and a "more" button that opens the entry's song menu; tapping an entry plays the
 * queue from it. The other captured values (the dragged index, app state, dismiss action, colour
 * animation, playing flag, scope and the 64 dp threshold) belong to the rows' drag and swipe
 * handling, whose bodies are not part of the recovered source.
 */
public final class QueueEffectHandler implements ValueSink {
    private final List items;
    private final QueueState queueState;
    private final IntState currentIndex;
    private final IntState draggedIndex;
    private final MutableFlag appState;
    private final Repository repository;
    private final QueueCallbacks callbacks;
    private final Computation onDismiss;
    private final HueSource hue;
    private final MutableFlag playing;
    private final kotlinx.coroutines.CoroutineScope scope;
    private final float thresholdPx;

    public QueueEffectHandler(List items, QueueState queueState, IntState currentIndex, IntState draggedIndex, MutableFlag appState, Repository repository, QueueCallbacks callbacks, Computation onDismiss, HueSource hue, MutableFlag playing, kotlinx.coroutines.CoroutineScope scope, float thresholdPx) {
        this.items = items;
        this.queueState = queueState;
        this.currentIndex = currentIndex;
        this.draggedIndex = draggedIndex;
        this.appState = appState;
        this.repository = repository;
        this.callbacks = callbacks;
        this.onDismiss = onDismiss;
        this.hue = hue;
        this.playing = playing;
        this.scope = scope;
        this.thresholdPx = thresholdPx;
    }

    @Override
    public Object accept(Object value) {
        // The value must be the sheet list's scope; any other type throws ClassCastException.
        SheetLists.Scope listScope = (SheetLists.Scope) value;
        for (int i = 0; i < items.size(); i++) {
            // A per-iteration copy, so each item's lambda keeps its own position rather than the
            // loop counter.
            final int index = i;
            final MediaItem item = (MediaItem) items.get(i);
            // Items are keyed by position, so two entries with the same media id still get
            // distinct keys.
            listScope.item(Integer.valueOf(index), (composerArg, changed) -> {
                Composer composer = (Composer) composerArg;
                // Opens a composer group so the item's content gets its own group with a fixed
                // key.
                composer.startGroup(-1403361617);
                Computation play = () -> {
                    // Seeks to the start of that entry before calling play. With index 3, a tap
                    // plays the fourth queue entry from 0 ms.
                    queueState.seekTo(index, 0L);
                    queueState.play();
                    return Unit.INSTANCE;
                };
                UiModifier row = ClickModifiers.clickable(ModifierCompanion.base, true, null, null, play, 0);
                CharSequence title = item.mediaMetadata.title;
                // Falls back to the media id when the metadata has no title.
                TextLayout.text(title != null ? title.toString() : item.mediaId, row, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                // The entry's "more" button opens the song's menu (TaskRunner kind 26).
                Song song = null;
                // Scans the whole library for every item. It compares the song id as a string with
                // the media id, and when several songs match, the last one wins.
                for (Song track : repository.getTracks()) {
                    if (String.valueOf(track.songId).equals(item.mediaId)) song = track;
                }
                // No matching song means the row has no "more" button.
                if (song != null) {
                    IconRegistry.request(new TaskRunner(callbacks, items, song, (byte) 26), ModifierCompanion.base, true, null, null, null, null, new TrackMenuContent((byte) 17), composer, 0, 4);
                }
                // Closes the group opened at the item's start; the two calls must stay paired.
                composer.endGroup(false);
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}
