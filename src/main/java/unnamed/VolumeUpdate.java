/*
 * A Computation holding a kind, a float and a target. compute casts target to
 * BitPerfectController, writes the float into its playbackSpeed field and returns Unit.
 */
package unnamed;

import kotlin.Unit;

/**
 * A volume change handed to the bit-perfect controller on its audio thread, picked by kind. Kind 2
 * records the sink's volume in the controller's playbackSpeed field (the sink names its volume
 * that way too); volume2 stays the unity reference the sink compares against.
 */
public final class VolumeUpdate implements Computation {
    public final byte kind;
    public final float volume;
    public final Object target;

    public VolumeUpdate(byte kind, float volume, Object target) {
        this.kind = kind;
        this.volume = volume;
        this.target = target;
    }

    @Override
    public final Object compute() {
        // Every kind takes the default branch, so each kind does the same write. The cast throws
        // ClassCastException when target is any other type.
        switch (kind) {
            default:
                ((BitPerfectController) target).playbackSpeed = volume;
                return Unit.INSTANCE;
        }
    }
}
