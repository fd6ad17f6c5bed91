/*
 * Draws one home-screen mix card inside a single composer group. It emits a clickable modifier
 * tagged "mixCard" that carries the title and flag, then the icon, the title and the subtitle, in
 * that order. Of the defaults mask, only bit 8 is looked at.
 */
package unnamed;

/**
 * The home screen's mix card (the day-part mixes): a clickable card with the mix's icon, its title
 * and a line under it. Tapping it runs onClick. The flag is kept with the card; defaults bit 8
 * leaves it false.
 */
public final class MixCards {
    private MixCards() {
    }

    public static void mixCard(String title, String subtitle, ImageVector icon, boolean flag, ClickAction onClick,
            Composer composer, int changed, int defaults) {
        // A set bit 8 means the caller gave no flag, so the flag becomes false whatever arrived.
        // For example, defaults 8 with flag true still gives false.
        if ((defaults & 8) != 0) {
            flag = false;
        }
        composer.startGroup(1520731418);
        composer.emit(ModifierElement.chain(ClickModifiers.clickable(ModifierCompanion.INSTANCE, true, null, null, onClick, 0),
                "mixCard", title, flag));
        LabelComposables.showLabel(icon, null, null, 0L, composer, 0, 12);
        TextLayout.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        TextLayout.text(subtitle, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        composer.endGroup(false);
    }
}
