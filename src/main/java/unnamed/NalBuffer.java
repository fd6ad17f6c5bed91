/*
 * Appends byte ranges, from readOffset up to but not including readLimit, into a growable array
 * while enabled is true; length counts the bytes in use.
 */
package unnamed;

import java.util.Arrays;

public final class NalBuffer {
    public static final byte[] START_CODE = {0, 0, 1};

    public boolean enabled;
    public int length;
    public int mark;
    public byte[] buffer;

    public final void append(byte[] source, int readOffset, int readLimit) {
        if (!this.enabled) {
            return;
        }
        int requestedLength = readLimit - readOffset;
        int capacity = this.buffer.length;
        int requiredCapacity = this.length + requestedLength;
        if (capacity < requiredCapacity) {
            // Grows to twice the size needed: with length 10, capacity 16 and 8 new bytes, 18
            // bytes are needed, so the new capacity is 36.
            this.buffer = Arrays.copyOf(this.buffer, requiredCapacity * 2);
        }
        System.arraycopy(source, readOffset, this.buffer, this.length, requestedLength);
        this.length += requestedLength;
    }
}
