// Stand-in for Media3's Format: what a track or a decoder's output carries (mime type, sample
// rate, channels, PCM encoding, gapless delay/padding, tag metadata).
package unnamed;

import java.util.List;

public final class Format {
    public static final int NO_VALUE = -1;

    public final String id;
    public final String label;
    public final List<String> labels;
    public final String language;
    public final int bitrate;
    public final int width;
    public final float frameRate;
    public final String sampleMimeType;
    public final int sampleRate;
    public final int channelCount;
    public final int pcmEncoding;
    public final int encoderDelay;
    public final int encoderPadding;
    public final MetadataEntries metadata;
    public final String codecs;
    /** Codec-specific data, such as the ALAC magic cookie. */
    public final List<byte[]> initializationData;

    public Format(FormatBuilder builder) {
        this.id = builder.id;
        this.label = builder.label;
        this.labels = builder.labels;
        // Copied as given, while Media3's Format normalizes the language code.
        this.language = builder.language;
        this.bitrate = builder.bitrate;
        this.width = builder.width;
        this.frameRate = builder.frameRate;
        this.sampleMimeType = builder.sampleMimeType;
        this.sampleRate = builder.sampleRate;
        this.channelCount = builder.channelCount;
        this.pcmEncoding = builder.pcmEncoding;
        // A NO_VALUE delay or padding stays NO_VALUE here; Media3's Format turns it into 0.
        this.encoderDelay = builder.encoderDelay;
        this.encoderPadding = builder.encoderPadding;
        this.metadata = builder.metadata;
        this.codecs = builder.codecs;
        // A null list stays null here; Media3's Format replaces it with an empty list.
        this.initializationData = builder.initializationData;
    }

    public FormatBuilder buildUpon() {
        FormatBuilder builder = new FormatBuilder();
        builder.id = id;
        builder.label = label;
        builder.labels = labels;
        builder.language = language;
        builder.bitrate = bitrate;
        builder.width = width;
        builder.frameRate = frameRate;
        builder.sampleMimeType = sampleMimeType;
        builder.sampleRate = sampleRate;
        builder.channelCount = channelCount;
        builder.pcmEncoding = pcmEncoding;
        builder.encoderDelay = encoderDelay;
        builder.encoderPadding = encoderPadding;
        builder.metadata = metadata;
        builder.codecs = codecs;
        builder.initializationData = initializationData;
        return builder;
    }
}
