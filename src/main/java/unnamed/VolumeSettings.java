/*
 * Immutable triple of volume, speed and the muted flag. DEFAULT is full volume, speed 1 and not
 * muted, and copy rebuilds a value while keeping the fields chosen by a mask.
 */
package unnamed;

/** The sink's volume, playback speed and skip-silence flag, as the audio path shows them. */
public final class VolumeSettings {
    public static final VolumeSettings DEFAULT = new VolumeSettings(1f, 1f, false);

    public final float volume;
    public final float speed;
    public final boolean muted;

    public VolumeSettings(float volume, float speed, boolean muted) {
        this.volume = volume;
        this.speed = speed;
        this.muted = muted;
    }

    /** A set mask bit keeps the old value: 2 volume, 64 speed, 128 muted. */
    public static VolumeSettings copy(VolumeSettings v, float volume, float speed, boolean muted, int mask) {
        // Each field is chosen on its own, and bits other than 2, 64 and 128 have no effect. For
        // example, mask 66 keeps the old volume and speed and takes only the new muted.
        return new VolumeSettings(
                (mask & 2) != 0 ? v.volume : volume,
                (mask & 64) != 0 ? v.speed : speed,
                (mask & 128) != 0 ? v.muted : muted);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof VolumeSettings)) return false;
        VolumeSettings other = (VolumeSettings) o;
        // Floats are compared with ==, so a NaN volume or speed makes a value unequal even to
        // itself.
        return volume == other.volume && speed == other.speed && muted == other.muted;
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(volume) * 31 + Float.hashCode(speed)) * 31 + Boolean.hashCode(muted);
    }
}
