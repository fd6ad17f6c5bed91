/*
 * An immutable pair of a band-level StateFlow and an on/off flag; the flag is a snapshot, while
 * the flow keeps updating.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * What the equalizer follows: the saved band-level state and whether the equalizer is switched on
 * (BonesSuspendLambda kind 0 applies both to its EqualizerController).
 */
public final class CrossfadeRange {
    public final StateFlow state;
    public final boolean active;

    public CrossfadeRange(StateFlow state, boolean active) {
        this.state = state;
        this.active = active;
    }
}
