// Stand-in for Media3's AudioTrackAudioOutputProvider.Builder: the context output tracks are opened
// in, and its AudioManager helper (made by the caller when left null).
package unnamed;

import android.content.Context;

public final class AudioTrackBuilder {
    public final Object context;
    public AudioManagerHelper audioManagerHelper;

    public AudioTrackBuilder(Context context) {
        this.context = context;
    }
}
