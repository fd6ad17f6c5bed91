// Stand-in for Media3's AudioAttributes: content type, flags and usage of the played audio, and
// the platform attributes an AudioTrack is built with.
package unnamed;

public final class AudioAttributes {
    public static final AudioAttributes DEFAULT = new AudioAttributes(0, 0, 1);

    public final int contentType;
    public final int flags;
    public final int usage;

    public AudioAttributes(int contentType, int flags, int usage) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }

    /**
     * Sets only these three; Media3 also passes the allowed capture policy and spatialization
     * behavior on newer Android versions.
     */
    public android.media.AudioAttributes toPlatform() {
        return new android.media.AudioAttributes.Builder()
                .setContentType(contentType)
                .setFlags(flags)
                .setUsage(usage)
                .build();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AudioAttributes)) return false;
        AudioAttributes other = (AudioAttributes) o;
        return contentType == other.contentType && flags == other.flags && usage == other.usage;
    }

    @Override
    public int hashCode() {
        return ((527 + contentType) * 31 + flags) * 31 + usage;
    }
}
