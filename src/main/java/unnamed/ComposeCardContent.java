/*
 * A composable lambda body for the queue card: it skips when the composer reports unchanged
 * inputs, and otherwise emits the song title, click modifiers for open and share, each queue item
 * and a permission element. The click lambdas capture the song, so each handler passes on the song
 * this card was built with.
 */
package unnamed;

import java.util.List;

/**
 * The body of the queue card (a ColumnScope content): the song and the queue entries it shows, an
 * open and a share action that hand the song to the callbacks, and the permission state the card
 * was given.
 */
public final class ComposeCardContent implements ContentBuilder {
    public final Repository repository;
    public final QueueCallbacks callbacks;
    public final Song song;
    public final ValueState state;
    public final List items;
    public final boolean permissionGranted;
    public final boolean permissionDenied;

    public ComposeCardContent(Repository repository, QueueCallbacks callbacks, Song song, ValueState state, List items,
            boolean permissionGranted, boolean permissionDenied) {
        this.repository = repository;
        this.callbacks = callbacks;
        this.song = song;
        this.state = state;
        this.items = items;
        this.permissionGranted = permissionGranted;
        this.permissionDenied = permissionDenied;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // (changed & 17) != 16 is false only when bit 4 is set and bit 0 is clear; if the composer
        // then agrees, the whole body is skipped and Unit is returned.
        if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        // Every path past the skip check reaches the endGroup(false) below, which closes this
        // group.
        composer.startGroup(-1437287626);
        // With no song there is no title and no open or share action, but the items and the
        // permission element are still emitted.
        if (song != null) {
            composer.emit(song.title);
            final Song shown = song;
            // Each action is emitted only while its callback is set.
            if (callbacks.onOpen != null) {
                composer.emit(ClickModifiers.clickable(ModifierCompanion.INSTANCE, true, null, null,
                        (Computation) () -> callbacks.onOpen.accept(shown), 6));
            }
            if (callbacks.onShare != null) {
                composer.emit(ModifierElement.chain(ClickModifiers.clickable(ModifierCompanion.INSTANCE, true, null,
                        null, (Computation) () -> callbacks.onShare.accept(shown), 6), "share"));
            }
        }
        // A null items list emits nothing for the queue.
        if (items != null) {
            for (Object item : items) {
                composer.emit(item);
            }
        }
        // state may be null; null is then passed in place of its current value.
        composer.emit(ModifierElement.chain(ModifierCompanion.INSTANCE, "permission", permissionGranted,
                permissionDenied, state != null ? state.getValue() : null));
        composer.endGroup(false);
        return kotlin.Unit.INSTANCE;
    }
}
