// Stand-in for Compose foundation's rememberLazyListState(): the list state remembered in the slot
// (a SnackbarState here, whose first visible index the list scrolls by).
package unnamed;

public final class SnackbarStateFactory {
    private SnackbarStateFactory() {
    }

    public static SnackbarState rememberSnackbarState(Composer composer) {
        Object remembered = composer.rememberedValue();
        // This is plain remember, so the state is lost on recreation, unlike
        // rememberLazyListState, which saves it.
        if (remembered == CompositionKeys.EMPTY) {
            remembered = new SnackbarState(null);
            composer.updateRememberedValue(remembered);
        }
        return (SnackbarState) remembered;
    }
}
