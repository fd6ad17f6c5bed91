/*
 * A value key made of a MIME string and a sample rate, with equals and hashCode kept consistent so
 * it works in hash maps.
 */
package unnamed;

/** Key of AudioMimeSupport's decoder answers: a MIME type at a sample rate. */
public final class CodecCacheKey {
    public final String mime;
    public final int sampleRate;

    public CodecCacheKey(String mime, int sampleRate) {
        this.mime = mime;
        this.sampleRate = sampleRate;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CodecCacheKey)) return false;
        CodecCacheKey other = (CodecCacheKey) o;
        // This side's mime must be non-null, or equals throws.
        return sampleRate == other.sampleRate && mime.equals(other.mime);
    }

    @Override
    public int hashCode() {
        // Example: the same mime at 44100 and at 48000 hashes 3900 apart, so different rates give
        // different keys.
        return mime.hashCode() * 31 + sampleRate;
    }
}
