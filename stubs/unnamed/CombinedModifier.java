// Stand-in for Compose UI's CombinedModifier: outer then inner.
package unnamed;

public final class CombinedModifier implements Modifier {
    public final UiModifier outer;
    public final UiModifier inner;

    CombinedModifier(UiModifier outer, UiModifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    public static Modifier of(UiModifier outer, UiModifier inner) {
        if (outer == null || outer == ModifierCompanion.INSTANCE) {
            return inner instanceof Modifier ? (Modifier) inner : new CombinedModifier(ModifierCompanion.INSTANCE, inner);
        }
        if (inner == null || inner == ModifierCompanion.INSTANCE) {
            return outer instanceof Modifier ? (Modifier) outer : new CombinedModifier(outer, ModifierCompanion.INSTANCE);
        }
        return new CombinedModifier(outer, inner);
    }

    @Override
    public Object foldIn(Object initial, kotlin.jvm.functions.Function2<Object, Object, Object> operation) {
        return inner.foldIn(outer.foldIn(initial, operation), operation);
    }

    @Override
    public boolean any(kotlin.jvm.functions.Function1<Object, Object> predicate) {
        return outer.any(predicate) || inner.any(predicate);
    }

    @Override
    public String toString() {
        // Nested pairs print with nested brackets here, while Compose's CombinedModifier folds
        // every element into one flat bracketed list.
        return "[" + outer + ", " + inner + "]";
    }
}
