// Stand-in for Media3's Format.Builder; callers set its fields and pass it to new Format(builder).
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Public fields and no build(); Media3's Format.Builder has setters and build().
 */
public final class FormatBuilder {
    public String id;
    public String label;
    public List<String> labels = Collections.emptyList();
    public String language;
    public int bitrate = Format.NO_VALUE;
    public int width = Format.NO_VALUE;
    public float frameRate = Format.NO_VALUE;
    public String sampleMimeType;
    public int sampleRate = Format.NO_VALUE;
    public int channelCount = Format.NO_VALUE;
    public int pcmEncoding = Format.NO_VALUE;
    public int encoderDelay;
    public int encoderPadding;
    public MetadataEntries metadata;
    public String codecs;
    public List<byte[]> initializationData = Collections.emptyList();
}
