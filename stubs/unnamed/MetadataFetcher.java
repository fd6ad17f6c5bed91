// Stand-in for Media3's MetadataRetriever: reads the track groups of one item. Android's
// MediaMetadataRetriever reads the item's audio format (mime type, sample rate, bit depth,
// bitrate), given back as one audio TrackGroup.
package unnamed;

import android.media.MediaMetadataRetriever;
import android.os.Build;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class MetadataFetcher implements java.io.Closeable {
    private final FetcherConfig config;
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public MetadataFetcher(FetcherConfig config) {
        this.config = config;
    }

    public ListenableFuture<TrackGroupArray> retrieve() {
        SettableFuture<TrackGroupArray> future = SettableFuture.create();
        try {
            LocalConfiguration local = config.mediaItem.localConfiguration;
            retriever.setDataSource(config.sourceFactory.context, local.uri);
            FormatBuilder builder = new FormatBuilder();
            builder.sampleMimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            builder.bitrate = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
            if (Build.VERSION.SDK_INT >= 31) {
                builder.sampleRate = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_SAMPLERATE));
                int bits = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITS_PER_SAMPLE));
                builder.pcmEncoding = bits == 8 ? 3 : bits == 16 ? 2 : bits == 24 ? 21 : bits == 32 ? 22 : Format.NO_VALUE;
            }
            future.set(new TrackGroupArray(new TrackGroup(1, new Format(builder))));
        } catch (RuntimeException e) {
            future.setException(e);
        }
        // The future is already done here, unlike Media3, which completes it later from its own
        // thread.
        return future;
    }

    private static int parseInt(String value) {
        if (value == null) return Format.NO_VALUE;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return Format.NO_VALUE;
        }
    }

    @Override
    public void close() {
        try {
            retriever.release();
        } catch (Exception ignored) {
            // Releasing a retriever that never opened anything has nothing to undo.
        }
    }
}
