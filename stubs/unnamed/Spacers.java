// Stand-in for Compose foundation's Spacer(modifier): an empty layout that only takes the space its
// modifier gives it.
package unnamed;

public final class Spacers {
    private Spacers() {
    }

    public static void spacer(UiModifier modifier, Composer composer, int changed) {
        composer.startGroup(-72882467);
        composer.emit(ModifierElement.chain(modifier, "spacer"));
        composer.endGroup(false);
    }
}
