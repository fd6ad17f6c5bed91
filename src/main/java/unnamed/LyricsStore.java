/*
 * Shares lyrics through a process-wide StateFlow that starts at null, and matches tag keys against
 * a fixed set of names.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Holds the lyrics of the playing track for the screens, and knows which tag keys hold lyrics. */
public final class LyricsStore {
    /** The current TrackLyrics, or null before any metadata arrived. */
    public static final MutableStateFlow<TrackLyrics> state = StateFlowKt.MutableStateFlow(null);

    private LyricsStore() {}

    /** Tag keys (Vorbis comments, ID3 descriptions) that carry lyrics, in any case. */
    public static boolean isLyricsKey(String key) {
        if (key == null) return false;
        // Trimming and upper-casing with Locale.ROOT make " Lyrics " and "unsynced lyrics" match
        // the same way as the upper-case names.
        String k = key.trim().toUpperCase(java.util.Locale.ROOT);
        return k.equals("LYRICS") || k.equals("UNSYNCEDLYRICS") || k.equals("UNSYNCED LYRICS")
                || k.equals("SYNCEDLYRICS") || k.equals("LYRIC");
    }
}
