// Stand-in for Media3's ParsableByteArray: a byte array read field by field from a position.
package unnamed;

public final class ParsableBytes {
    public byte[] data;
    private int position;
    private int limit;

    public ParsableBytes(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    public ParsableBytes(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
    }

    public int bytesLeft() {
        return limit - position;
    }

    /** Makes the first limit bytes readable from 0, growing the array if needed. */
    public void reset(int limit) {
        if (data.length < limit) data = new byte[limit];
        this.limit = limit;
        this.position = 0;
    }

    public void setPosition(int position) {
        // Any value is taken here; Media3's ParsableByteArray throws IllegalArgumentException for
        // a position outside 0 to limit, and its skipBytes goes through the same check.
        this.position = position;
    }

    public void skipBytes(int bytes) {
        position += bytes;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public long readUnsignedInt() {
        return ((long) readUnsignedByte() << 24) | ((long) readUnsignedByte() << 16)
                | ((long) readUnsignedByte() << 8) | readUnsignedByte();
    }

    public long readLittleEndianUnsignedInt() {
        return readUnsignedByte() | ((long) readUnsignedByte() << 8)
                | ((long) readUnsignedByte() << 16) | ((long) readUnsignedByte() << 24);
    }

    public long readLittleEndianLong() {
        long low = readLittleEndianUnsignedInt();
        long high = readLittleEndianUnsignedInt();
        return low | (high << 32);
    }
}
