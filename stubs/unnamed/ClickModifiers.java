// Stand-in for Compose foundation's Modifier.clickable(enabled, onClickLabel, role, onClick): the
// element keeps the click action (a no-argument function) so that it stays reachable; click()
// runs it the way a tap would when enabled.
package unnamed;

public final class ClickModifiers {
    private ClickModifiers() {
    }

    /** The trailing int is the defaults mask: bit 1 enabled (true), 2 label, 4 role. */
    public static Modifier clickable(UiModifier modifier, boolean enabled, String onClickLabel, Object role,
            Object onClick, int defaults) {
        boolean isEnabled = (defaults & 1) != 0 || enabled;
        return ModifierElement.chain(modifier, "clickable", isEnabled, (defaults & 2) != 0 ? null : onClickLabel,
                (defaults & 4) != 0 ? null : role, onClick);
    }

    /** Runs the click action of the first enabled clickable element of the modifier; false if none. */
    @SuppressWarnings("unchecked")
    public static boolean click(UiModifier modifier) {
        final Object[] action = new Object[1];
        modifier.foldIn(null, (acc, element) -> {
            if (action[0] == null && element instanceof ModifierElement) {
                ModifierElement e = (ModifierElement) element;
                if ("clickable".equals(e.kind) && Boolean.TRUE.equals(e.args[0])) action[0] = e.args[3];
            }
            return acc;
        });
        if (action[0] == null) return false;
        ((kotlin.jvm.functions.Function0<Object>) action[0]).invoke();
        return true;
    }
}
