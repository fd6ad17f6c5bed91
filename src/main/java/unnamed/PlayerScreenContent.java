/*
 * Recomposition callback that re-runs PlayerScreenUi.content with the arguments captured when it
 * was built.
 */
package unnamed;
import kotlin.Unit;

public final class PlayerScreenContent extends LambdaBase implements ComposableFunction {
    public final boolean enabled;
    public final Modifier modifier;
    public final StateSource source;
    public final Computation handler;
    public final String label;
    public final ComposableFunction contentBlock;
    public final int changedFlags;
    public final byte defaultMask;

    public PlayerScreenContent(boolean enabled, Modifier modifier, StateSource source, Computation handler, String label, ComposableFunction contentBlock, int changedFlags, int defaultMask) {
        super(2);
        this.enabled = enabled;
        this.modifier = modifier;
        this.source = source;
        this.handler = handler;
        this.label = label;
        this.contentBlock = contentBlock;
        this.changedFlags = changedFlags;
        this.defaultMask = (byte) defaultMask;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Number) changed).intValue();
        // The flags passed in are unboxed but not read; the call uses the captured changedFlags
        // with bit 0 set, run through updateChangedFlags, and the captured default mask.
        int flags = Composer.updateChangedFlags(this.changedFlags | 1);
        byte defaultMask = this.defaultMask;
        PlayerScreenUi.content(this.enabled, this.modifier, this.source, this.handler, this.label, this.contentBlock, c, flags, defaultMask);
        return Unit.INSTANCE;
    }
}
