// Stand-in for protobuf's ByteString: an immutable run of bytes.
package unnamed;

import java.util.Arrays;

public final class ByteChunk {
    private final byte[] bytes;

    ByteChunk(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteChunk && Arrays.equals(bytes, ((ByteChunk) other).bytes);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode, not the value protobuf's ByteString gives.
        return Arrays.hashCode(bytes);
    }
}
