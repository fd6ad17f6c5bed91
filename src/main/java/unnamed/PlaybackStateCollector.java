/*
 * Wraps a set of playback-control arguments so they can be passed as a composable lambda. invoke
 * forwards every stored field, the composer given as its first argument and a fixed change mask to
 * ComposeRuntime.playbackControls. The second invoke argument is not read, and the call returns
 * Unit.
 */
package unnamed;
import kotlin.Unit;

public final class PlaybackStateCollector implements ComposableFunction {
    public final boolean shuffle;
    public final ValueSink onUpdate;
    public final Modifier scope;
    public final boolean repeat;
    public final QueueState queue;
    public final PlayerHandle player;
    public final ListenerHandle listener;

    public PlaybackStateCollector(boolean shuffle, ValueSink onUpdate, Modifier scope, boolean repeat, QueueState queue, PlayerHandle player, ListenerHandle listener, int flags) {
        this.shuffle = shuffle;
        this.onUpdate = onUpdate;
        this.scope = scope;
        this.repeat = repeat;
        this.queue = queue;
        this.player = player;
        this.listener = listener;
    }

    @Override
    public final Object invoke(
            Object activeSession,
            Object operation
    ) {
        UiComposer composer = (UiComposer) activeSession;
        // The change mask is a fixed constant passed through mixBits, not computed from the
        // arguments.
        int changed = ComposeHelpers.mixBits(12583297);
        ComposeRuntime.playbackControls(
                this.shuffle,
                this.onUpdate,
                this.scope,
                this.repeat,
                this.queue,
                this.player,
                this.listener,
                composer,
                changed);

        return Unit.INSTANCE;
    }
}
