/*
 * Holds MenuItemAction entry 3 as one shared composable lambda with a fixed key, so every
 * composition of the play surface uses the same instance.
 */
package unnamed;

/**
 * The fixed composable content of MenuItemAction's round play surface (its entry 4): entry 3,
 * the play icon sized 40 with padding 6 in the PlaybackInfo label colour, composed inside the
 * surface of the PlaybackInfo icon colour.
 */
public final class PlayButtonContent {
    /** Entry 3 as a static composable lambda; the key is this holder's own group key. */
    public static final ComposableLambdaHolder content = new ComposableLambdaHolder(1577813761, false, new MenuItemAction((byte) 3));

    private PlayButtonContent() {
    }
}
