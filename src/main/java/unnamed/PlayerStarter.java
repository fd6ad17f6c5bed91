/*
 * Hook that runs when a crossfade tail player begins playback.
 */
package unnamed;

/** Told when a crossfade tail player starts playing, so it gets the service's effects and session. */
public interface PlayerStarter {
    void start(Player player);
}
