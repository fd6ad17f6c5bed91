// Stand-in for Compose UI's Modifier.Companion: the empty modifier that chains start from.
package unnamed;

public final class ModifierCompanion implements Modifier {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();
    public static final ModifierCompanion DEFAULT = INSTANCE;
    public static final ModifierCompanion base = INSTANCE;

    private ModifierCompanion() {
    }

    @Override
    public Modifier then(UiModifier other) {
        // Compose returns other as it is; here a UiModifier that is not a Modifier is wrapped with
        // CombinedModifier.
        return other instanceof Modifier ? (Modifier) other : CombinedModifier.of(this, other);
    }

    @Override
    public Object foldIn(Object initial, kotlin.jvm.functions.Function2<Object, Object, Object> operation) {
        return initial;
    }

    @Override
    public boolean any(kotlin.jvm.functions.Function1<Object, Object> predicate) {
        return false;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
