// Stand-in for Media3's BinaryFrame: an ID3 frame kept as its raw bytes (e.g. "SYLT", "USLT").
package unnamed;

public final class RawFrame implements MetadataEntry {
    public final String id;
    public final byte[] data;

    public RawFrame(String id, byte[] data) {
        this.id = id;
        this.data = data;
    }
}
