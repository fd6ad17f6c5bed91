// Stand-in for Compose foundation's size modifiers (width, height, size, fillMaxWidth,
// heightIn, padding); the trailing int of the Kotlin default-argument bridges is the defaults mask.
package unnamed;

public final class SizeModifiers {
    public static final Modifier fillMaxSize = new ModifierElement("fillMaxSize", 1.0f);

    private SizeModifiers() {
    }

    public static Modifier width(UiModifier modifier, float width) {
        return ModifierElement.chain(modifier, "width", width);
    }

    public static Modifier height(UiModifier modifier, float height) {
        return ModifierElement.chain(modifier, "height", height);
    }

    public static Modifier size(float size) {
        return ModifierElement.chain(ModifierCompanion.INSTANCE, "size", size);
    }

    public static Modifier size(UiModifier modifier, float size) {
        return ModifierElement.chain(modifier, "size", size);
    }

    public static Modifier fillFraction(UiModifier modifier, float fraction) {
        return ModifierElement.chain(modifier, "fillMaxWidth", fraction);
    }

    public static Modifier fillWidth(UiModifier modifier, float fraction) {
        return fillFraction(modifier, fraction);
    }

    public static Modifier fillMaxWidth(UiModifier modifier, float fraction) {
        return fillFraction(modifier, fraction);
    }

    public static Modifier heightIn(UiModifier modifier, float min, int defaults) {
        return ModifierElement.chain(modifier, "heightIn", min, (defaults & 2) != 0 ? Float.NaN : min);
    }

    public static Modifier heightIn(UiModifier modifier, float min, float max, int defaults) {
        return ModifierElement.chain(modifier, "heightIn", (defaults & 1) != 0 ? Float.NaN : min, (defaults & 2) != 0 ? Float.NaN : max);
    }

    public static Modifier padded(Object padding) {
        return ModifierElement.chain(ModifierCompanion.INSTANCE, "padding", padding);
    }
}
