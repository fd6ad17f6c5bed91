// Stand-in for a Compose UI modifier element (size, padding, click, semantics ...): its kind and
// arguments are kept so that callbacks stay reachable; nothing is laid out.
package unnamed;

import java.util.Arrays;

public final class ModifierElement implements Modifier {
    public final String kind;
    public final Object[] args;

    public ModifierElement(String kind, Object... args) {
        this.kind = kind;
        this.args = args;
    }

    /** Chains a new element after the modifier. */
    public static Modifier chain(UiModifier modifier, String kind, Object... args) {
        return CombinedModifier.of(modifier, new ModifierElement(kind, args));
    }

    @Override
    public String toString() {
        return kind + Arrays.toString(args);
    }
}
