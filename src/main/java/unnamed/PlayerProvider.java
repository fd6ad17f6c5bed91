/*
 * Gives out whichever player is current at the moment of the call.
 */
package unnamed;

/** Hands out the current player; AppTasks stage 7 reads its current item's id. */
public interface PlayerProvider {
    Player get();
}
