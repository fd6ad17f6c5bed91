/*
 * Pairs a mixer format with its bit-perfect flag, so the two travel together as one immutable
 * value for a device.
 */
package unnamed;

/** What the mixer currently holds for a device: its format and whether it runs bit-perfect. */
public final class MixerChoice {
    public final MixerFormat format;
    public final boolean bitPerfect;

    public MixerChoice(MixerFormat format, boolean bitPerfect) {
        this.format = format;
        this.bitPerfect = bitPerfect;
    }
}
