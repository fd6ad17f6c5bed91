// Stand-in for Media3's AudioManager access of its output provider: the platform AudioManager of a
// context, looked up once.
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public final class AudioManagerHelper {
    public final AudioManager audioManager;

    public AudioManagerHelper(Context context) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
