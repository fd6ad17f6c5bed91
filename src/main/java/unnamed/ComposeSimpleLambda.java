/*
 * Re-runs one of two composables with captured arguments: case 0 calls showToggle and any other
 * index calls selectableOption, each constructor fixing its own index. The flags byte plays a
 * different role in each case.
 */
package unnamed;
import kotlin.Unit;

public final class ComposeSimpleLambda implements ComposableFunction {
    public final Object capturedValue;
    public final boolean enabled;
    public final Object capturedExtra;
    public final Computation content;
    public final byte caseIndex;
    public final byte flags;

    @Override
    public final Object invoke(Object compositionContextArg1, Object idArg2) {
        int changedFlags;
        Composer composer;
        Unit unit;
        switch (this.caseIndex) {
            case 0:
                unit = Unit.INSTANCE;
                composer = (Composer) compositionContextArg1;
                ((Integer) idArg2).intValue();
                // Here the stored flags, with bit 0 set, go through mixBits and become the changed
                // argument.
                changedFlags = ComposeHelpers.mixBits(this.flags | 1);
                EditIcons.showToggle((SourceInfo) capturedValue, (TrackState) capturedExtra, enabled, content, composer, changedFlags);
                break;
            default:
                unit = Unit.INSTANCE;
                composer = (Composer) compositionContextArg1;
                ((Integer) idArg2).intValue();
                // Here only bit 0 goes through mixBits, and the stored flags are passed unchanged
                // as the separate last argument.
                changedFlags = ComposeHelpers.mixBits(1);
                TextStyles.selectableOption((String) capturedValue, enabled, (String) capturedExtra, content, composer, changedFlags, this.flags);
                break;
        }
        return unit;
    }

    public ComposeSimpleLambda(String text, boolean enabled, String str, Computation computation, int i, int flags) {
        this.caseIndex = 1;
        this.capturedValue = text;
        this.enabled = enabled;
        this.capturedExtra = str;
        this.content = computation;
        // Flags is narrowed to a byte, so only its low 8 bits are kept.
        this.flags = (byte) flags;
    }

    public ComposeSimpleLambda(SourceInfo sourceInfo, TrackState trackState, boolean enabled, Computation computation, int flags) {
        this.caseIndex = 0;
        this.capturedValue = sourceInfo;
        this.capturedExtra = trackState;
        this.enabled = enabled;
        this.content = computation;
        this.flags = (byte) flags;
    }
}
