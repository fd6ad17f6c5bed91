// Stand-in for protobuf's ByteString.copyFrom.
package unnamed;

import java.util.Arrays;

public final class ByteStrings {
    private ByteStrings() {
    }

    public static ByteChunk copyFrom(byte[] bytes, int offset, int size) {
        // Overlong ranges pad zeros; protobuf throws instead.
        return new ByteChunk(Arrays.copyOfRange(bytes, offset, offset + size));
    }
}
