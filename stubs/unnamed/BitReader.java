// Stand-in for Media3's ParsableBitArray: reads a byte array bit by bit, most significant bit first.
package unnamed;

public final class BitReader {
    public byte[] data;
    private int bitOffset;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public void setPosition(int position) {
        bitOffset = position;
    }

    public void skipBits(int numBits) {
        // Media3 asserts that the offset stays inside data; this stub does not.
        bitOffset += numBits;
    }

    public int readBits(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            int bit = (data[bitOffset >> 3] >> (7 - (bitOffset & 7))) & 1;
            value = (value << 1) | bit;
            bitOffset++;
        }
        return value;
    }
}
