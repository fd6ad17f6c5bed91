/*
 * Parses and checks an ALAC decoder config from a byte array. The constructor skips up to two
 * 12-byte atom headers, found by their four-letter types, and reads every field at fixed
 * big-endian offsets. It validates only then, throwing WrappedException on the first failure. read
 * takes the cookie from a Format's first initialization entry, and bytesPerSample gives the output
 * sample width.
 */
package unnamed;

import java.util.List;

/**
 * The ALAC magic cookie (ALACSpecificConfig): 24 big-endian bytes, optionally behind the 12-byte
 * header of its 'alac' atom.
 */
public final class AlacConfig {
    public final int frameLength;
    public final int compatibleVersion;
    public final int bitDepth;
    public final int pb;
    public final int mb;
    public final int kb;
    public final int channelCount;
    public final int maxRun;
    public final int maxFrameBytes;
    public final int avgBitRate;
    public final int sampleRate;

    public AlacConfig(byte[] cookie) throws WrappedException {
        int offset = 0;
        if (cookie == null) throw new WrappedException("ALAC: missing magic cookie", null);
        // a cookie that still carries the 'frma' or 'alac' atom header starts 12 bytes later
        if (cookie.length >= 36 && cookie[4] == 'f' && cookie[5] == 'r' && cookie[6] == 'm' && cookie[7] == 'a') {
            offset = 12;
        }
        // Only checked with at least 36 bytes left after the offset, so a bare 24-byte config is
        // never taken for a header.
        if (cookie.length - offset >= 36 && cookie[offset + 4] == 'a' && cookie[offset + 5] == 'l'
                && cookie[offset + 6] == 'a' && cookie[offset + 7] == 'c') {
            offset += 12;
        }
        // Example: a 48-byte cookie with frma at bytes 4 to 7 and alac at 16 to 19 ends with
        // offset 24, leaving exactly 24 bytes; a 23-byte cookie fails here.
        if (cookie.length - offset < 24) {
            throw new WrappedException("ALAC: magic cookie too short: " + cookie.length, null);
        }
        frameLength = readInt(cookie, offset);
        compatibleVersion = cookie[offset + 4] & 0xFF;
        bitDepth = cookie[offset + 5] & 0xFF;
        pb = cookie[offset + 6] & 0xFF;
        mb = cookie[offset + 7] & 0xFF;
        kb = cookie[offset + 8] & 0xFF;
        channelCount = cookie[offset + 9] & 0xFF;
        // The only 16-bit field: two big-endian bytes give a value from 0 to 65535.
        maxRun = ((cookie[offset + 10] & 0xFF) << 8) | (cookie[offset + 11] & 0xFF);
        maxFrameBytes = readInt(cookie, offset + 12);
        avgBitRate = readInt(cookie, offset + 16);
        sampleRate = readInt(cookie, offset + 20);
        // Validation waits until every field is read: version first, then bit depth, then
        // channels, frame length and sample rate.
        if (compatibleVersion != 0) {
            throw new WrappedException("ALAC: unsupported version " + compatibleVersion, null);
        }
        if (bitDepth != 16 && bitDepth != 20 && bitDepth != 24 && bitDepth != 32) {
            throw new WrappedException("ALAC: unsupported bit depth " + bitDepth, null);
        }
        // readInt yields a signed int, so a value with its top byte at 0x80 or above is negative
        // and fails frameLength <= 0 or sampleRate <= 0.
        if (channelCount < 1 || channelCount > 8 || frameLength <= 0 || frameLength > 65536 || sampleRate <= 0) {
            throw new WrappedException("ALAC: invalid config", null);
        }
    }

    /** Reads the config from the format's first initialization data. */
    public static AlacConfig read(Format format) throws WrappedException {
        // Only the first entry is used; a null or empty list fails before any parsing.
        List<byte[]> data = format.initializationData;
        if (data == null || data.isEmpty()) {
            throw new WrappedException("ALAC: format has no initialization data", null);
        }
        return new AlacConfig(data.get(0));
    }

    /** Bytes per output sample: 20-bit audio goes out in 24-bit containers. */
    public int bytesPerSample() {
        // The constructor limits depths to 16, 20, 24 or 32, so both 20 and 24 give 3.
        return bitDepth == 16 ? 2 : bitDepth == 32 ? 4 : 3;
    }

    /**
     * Four bytes from i, most significant first; each byte is masked to 0 to 255 before shifting
     * so sign bits do not spread.
     */
    private static int readInt(byte[] b, int i) {
        return ((b[i] & 0xFF) << 24) | ((b[i + 1] & 0xFF) << 16) | ((b[i + 2] & 0xFF) << 8) | (b[i + 3] & 0xFF);
    }
}
