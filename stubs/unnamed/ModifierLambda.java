// Stand-in for the platform-magnifier lambda of Compose foundation's animatedSelectionMagnifier
// (kind 8): given a modifier, chains the magnifier element with its center source and its
// size-change sink. Nothing is drawn.
package unnamed;

public final class ModifierLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final Computation center;
    public final ValueSink onSizeChanged;
    public final byte kind;

    public ModifierLambda(Computation center, ValueSink onSizeChanged, byte kind) {
        this.center = center;
        this.onSizeChanged = onSizeChanged;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object modifier) {
        return ModifierElement.chain((UiModifier) modifier, "magnifier", center, onSizeChanged, StyleSpec.DEFAULT);
    }
}
