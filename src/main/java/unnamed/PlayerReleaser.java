/*
 * Hook that runs before a crossfade tail player is let go.
 */
package unnamed;

/** Told before a crossfade tail player is stopped and released. */
public interface PlayerReleaser {
    void release(Player player);
}
