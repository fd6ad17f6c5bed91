/*
 * Holds one shared AudioAttributes value that marks playback as media usage with music content.
 */
package unnamed;

import android.media.AudioAttributes;

/** The platform audio attributes the app plays music with: media usage, music content. */
public final class AudioDefaults {
    public static final AudioAttributes ATTRIBUTES = new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build();

    /**
     * No instances; only the constant is used.
     */
    private AudioDefaults() {
    }
}
