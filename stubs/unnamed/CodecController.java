// Stand-in for Media3's LoudnessCodecController: handed to a codec adapter with its configuration;
// nothing here adjusts loudness.
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Build;

import java.util.HashSet;

public final class CodecController {
    /** The platform android.media.LoudnessCodecController once made (API 35+), else null. */
    public Object controller;
    /** The codecs registered for loudness control. */
    public final HashSet<MediaCodec> mediaCodecs = new HashSet<>();

    /** Takes a codec out of loudness control (Media3's unregister). */
    public void removeMediaCodec(MediaCodec codec) {
        if (mediaCodecs.remove(codec) && controller != null && Build.VERSION.SDK_INT >= 35) {
            ((LoudnessCodecController) controller).removeMediaCodec(codec);
        }
    }
}
