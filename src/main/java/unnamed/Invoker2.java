/*
 * Forwards one of two composable calls through a single two-argument invoke. Each constructor
 * stores its arguments in the same generic fields and sets kind. invoke casts those fields back to
 * the types that constructor took and passes them on together with the composer. The same field
 * holds different types for each kind, so kind has to match the constructor that filled the
 * fields.
 */
package unnamed;
import kotlin.Unit;

public final class Invoker2 implements ComposableFunction {
    public final byte kind;
    public final Object scope;
    public final Modifier config;
    public final boolean enabled;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int flags;

    public Invoker2(SourceState sourceState, Modifier modifier, boolean b, Config2 config2, Sink sink, Binding binding, Binding binding2, int flags) {
        // Kind 1 sends invoke to PlaybackBridge.start. Any kind other than 0 would take that
        // branch too.
        this.kind = 1;
        this.scope = sourceState;
        this.config = modifier;
        this.enabled = b;
        this.second = config2;
        this.third = sink;
        this.fourth = binding;
        this.fifth = binding2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        switch(this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                // Both branches set the lowest bit of flags before mixing it, so the callee always
                // sees that bit on.
                ColorTokens.render((ToggleState)this.scope, (Computation)this.second, (Slot)this.third, (Slot)this.fourth, this.config, this.enabled, (Options)this.fifth, composer, ComposeHelpers.mixBits(this.flags | 0x1));
                break;
            default:
                ((Integer) obj2).getClass();
                PlaybackBridge.start((SourceState)this.scope, this.config, this.enabled, (Config2)this.second, (Sink)this.third, (Binding)this.fourth, (Binding)this.fifth, composer, ComposeHelpers.mixBits(this.flags | 0x1));
                break;
        }
        return Unit.INSTANCE;
    }

    public Invoker2(ToggleState themePageBackHandler, Computation themePageScaffold,Slot i, Slot i2, Modifier modifier, boolean b, Options themeSettingsViewModel, int flags) {
        this.scope = themePageBackHandler;
        this.kind = 0;
        this.second = themePageScaffold;
        this.third = i;
        this.fourth = i2;
        this.config = modifier;
        this.enabled = b;
        this.fifth = themeSettingsViewModel;
        this.flags = flags;
    }
}
