// Stand-in for Compose UI's Composer.materializeModifier as some callers reach it: composed
// modifiers have nothing to expand here, so the modifier is returned as it is.
package unnamed;

public final class ModifierSupport {
    private ModifierSupport() {
    }

    public static Modifier materialize(Composer composer, UiModifier modifier) {
        return CombinedModifier.of(ModifierCompanion.INSTANCE, modifier);
    }
}
