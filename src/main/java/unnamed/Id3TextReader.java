/*
 * Decodes strings from an ID3 frame's bytes using a cursor. The constructor fixes the charset from
 * the encoding byte. readTerminatedString scans from position for the terminator and moves
 * position past it, and decode turns a byte range into a String. Successive readTerminatedString
 * calls walk through consecutive strings, so their order must follow the frame's layout.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads the text of an ID3 frame in its declared encoding (0 Latin-1, 1 UTF-16 with BOM,
 * 2 UTF-16BE, 3 UTF-8), from position on.
 */
public final class Id3TextReader {
    public final byte[] data;
    public final int encoding;
    public int position;
    /**
     * Chosen once in the constructor; position is the only field that reads change.
     */
    public Charset charset;

    public Id3TextReader(byte[] data, int encoding, int position) {
        this.data = data;
        this.encoding = encoding;
        this.position = position;
        switch (encoding) {
            case 1:
                // The UTF_16 charset decodes according to a leading byte order mark and falls back
                // to big-endian without one.
                charset = StandardCharsets.UTF_16;
                break;
            case 2:
                charset = StandardCharsets.UTF_16BE;
                break;
            case 3:
                charset = StandardCharsets.UTF_8;
                break;
            // Any other encoding value, out-of-range ones included, is read as Latin-1.
            default:
                charset = StandardCharsets.ISO_8859_1;
                break;
        }
    }

    private boolean wide() {
        return encoding == 1 || encoding == 2;
    }

    /**
     * Reads up to the encoding's terminator (one zero byte, or two aligned zero bytes for UTF-16)
     * and moves past it; returns null when no terminator follows.
     */
    public String readTerminatedString() {
        int start = position;
        int end = -1;
        if (wide()) {
            // Steps two bytes at a time from start, so only pairs aligned to start count. With
            // bytes 00 41 00 00 from 0, the pair at 2 matches, end is 2 and position becomes 4. A
            // trailing odd byte never forms a pair.
            for (int i = start; i + 1 < data.length; i += 2) {
                if (data[i] == 0 && data[i + 1] == 0) {
                    end = i;
                    break;
                }
            }
            // With no terminator, position stays where it was.
            if (end < 0) return null;
            position = end + 2;
        } else {
            // With bytes 41 42 00 from 0, end is 2, position becomes 3 and the text is the first
            // two bytes.
            for (int i = start; i < data.length; i++) {
                if (data[i] == 0) {
                    end = i;
                    break;
                }
            }
            if (end < 0) return null;
            position = end + 1;
        }
        return decode(start, end);
    }

    public String decode(int from, int to) {
        // A terminator right at the start yields an empty string, not null.
        if (to <= from) return "";
        return new String(data, from, to - from, charset);
    }
}
