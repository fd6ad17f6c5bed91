// Stand-in for Media3's VorbisComment: a KEY=value comment of a Vorbis/FLAC stream.
package unnamed;

public final class KeyValueComment implements MetadataEntry {
    public final String key;
    public final String value;

    public KeyValueComment(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
