// Stand-in for the tag part of Media3's extractors (Mp3Extractor with Id3Decoder, FlacExtractor):
// reads the ID3v2 frames or FLAC Vorbis comments at the start of an item's file into the track
// Format's metadata, as Media3 gives them: TXXX and T*** frames as TextFrame, COMM as
// CommentEntry, any other frame (USLT, SYLT, ...) as RawFrame with its raw body, a FLAC
// VORBIS_COMMENT block as KeyValueComment entries. Also the sample rate (first MPEG frame header
// after the ID3 tag, or FLAC STREAMINFO). A file that can't be opened leaves the format as it is.
package unnamed;

import android.content.Context;
import android.net.Uri;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class FileTagReader {
    /**
     * About the first MiB of the file is read, so frames or blocks past it are lost, whereas
     * Media3's extractors keep reading the stream for as long as the metadata goes on.
     */
    private static final int MAX_BYTES = 1 << 20;
    private static final int[] MPEG1_RATES = {44100, 48000, 32000};

    private FileTagReader() {}

    static void read(Context context, Uri uri, FormatBuilder builder) {
        byte[] data;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) return;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; out.size() < MAX_BYTES && (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            data = out.toByteArray();
        } catch (Exception e) {
            return;
        }
        List<MetadataEntry> entries = new ArrayList<>();
        if (data.length >= 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            int version = data[3];
            int end = Math.min(data.length, 10 + syncsafe(data, 6));
            int pos = 10;
            while (pos + 10 <= end && data[pos] != 0) {
                String id = new String(data, pos, 4, StandardCharsets.ISO_8859_1);
                // Every frame is taken as a 4-character ID with a 10-byte header. Its flags,
                // unsynchronisation and any extended header are not handled, unlike Media3's
                // Id3Decoder, which also reads ID3v2.2's 3-character IDs.
                int size = version >= 4 ? syncsafe(data, pos + 4) : int32(data, pos + 4);
                int start = pos + 10;
                if (size < 0 || start + size > end) break;
                entries.add(frame(id, Arrays.copyOfRange(data, start, start + size)));
                pos = start + size;
            }
            for (int i = end; i + 2 < data.length; i++) {
                // MPEG audio frame sync: 11 set bits; MPEG-1 sample rates (index in bits 2-3 of byte 2)
                if ((data[i] & 0xff) == 0xff && (data[i + 1] & 0xe0) == 0xe0) {
                    int index = (data[i + 2] >> 2) & 3;
                    int version2 = (data[i + 1] >> 3) & 3;
                    if (index < 3) builder.sampleRate = MPEG1_RATES[index] / (version2 == 3 ? 1 : version2 == 2 ? 2 : 4);
                    break;
                }
            }
        } else if (data.length >= 4 && data[0] == 'f' && data[1] == 'L' && data[2] == 'a' && data[3] == 'C') {
            int pos = 4;
            boolean last = false;
            while (!last && pos + 4 <= data.length) {
                last = (data[pos] & 0x80) != 0;
                int type = data[pos] & 0x7f;
                int size = ((data[pos + 1] & 0xff) << 16) | ((data[pos + 2] & 0xff) << 8) | (data[pos + 3] & 0xff);
                int start = pos + 4;
                if (start + size > data.length) break;
                if (type == 0 && size >= 13) {
                    builder.sampleRate = ((data[start + 10] & 0xff) << 12) | ((data[start + 11] & 0xff) << 4) | ((data[start + 12] & 0xff) >> 4);
                } else if (type == 4) {
                    int p = start + 4 + int32le(data, start);
                    int count = int32le(data, p);
                    p += 4;
                    for (int i = 0; i < count && p + 4 <= start + size; i++) {
                        int length = int32le(data, p);
                        String comment = new String(data, p + 4, length, StandardCharsets.UTF_8);
                        p += 4 + length;
                        int equals = comment.indexOf('=');
                        if (equals > 0) entries.add(new KeyValueComment(comment.substring(0, equals), comment.substring(equals + 1)));
                    }
                }
                pos = start + size;
            }
        }
        if (!entries.isEmpty()) builder.metadata = new MetadataEntries(entries.toArray(new MetadataEntry[0]));
    }

    private static MetadataEntry frame(String id, byte[] body) {
        // APIC, PRIV, W*** and other frames that Media3 decodes into their own entry types stay a
        // RawFrame here.
        if (body.length == 0 || (id.charAt(0) != 'T' && !id.equals("COMM"))) return new RawFrame(id, body);
        int encoding = body[0];
        int pos = 1;
        String language = null;
        if (id.equals("COMM")) {
            language = new String(body, 1, Math.min(3, body.length - 1), StandardCharsets.ISO_8859_1);
            pos = 4;
        }
        List<String> values = new ArrayList<>();
        while (pos < body.length) {
            int end = terminator(body, pos, encoding);
            values.add(decode(body, pos, end, encoding));
            pos = end + (encoding == 1 || encoding == 2 ? 2 : 1);
        }
        if (id.equals("COMM")) {
            return new CommentEntry(language, values.isEmpty() ? "" : values.get(0), values.size() > 1 ? values.get(1) : "");
        }
        if (id.equals("TXXX")) {
            String description = values.isEmpty() ? "" : values.remove(0);
            return new TextFrame(id, description, values);
        }
        return new TextFrame(id, null, values);
    }

    private static int terminator(byte[] body, int from, int encoding) {
        boolean wide = encoding == 1 || encoding == 2;
        for (int i = from; i < body.length; i += wide ? 2 : 1) {
            if (body[i] == 0 && (!wide || (i + 1 < body.length && body[i + 1] == 0))) return i;
        }
        return body.length;
    }

    private static String decode(byte[] body, int from, int to, int encoding) {
        switch (encoding) {
            case 1: return new String(body, from, to - from, StandardCharsets.UTF_16);
            case 2: return new String(body, from, to - from, StandardCharsets.UTF_16BE);
            case 3: return new String(body, from, to - from, StandardCharsets.UTF_8);
            default: return new String(body, from, to - from, StandardCharsets.ISO_8859_1);
        }
    }

    private static int syncsafe(byte[] b, int at) {
        return ((b[at] & 0x7f) << 21) | ((b[at + 1] & 0x7f) << 14) | ((b[at + 2] & 0x7f) << 7) | (b[at + 3] & 0x7f);
    }

    private static int int32(byte[] b, int at) {
        return ((b[at] & 0xff) << 24) | ((b[at + 1] & 0xff) << 16) | ((b[at + 2] & 0xff) << 8) | (b[at + 3] & 0xff);
    }

    private static int int32le(byte[] b, int at) {
        return (b[at] & 0xff) | ((b[at + 1] & 0xff) << 8) | ((b[at + 2] & 0xff) << 16) | ((b[at + 3] & 0xff) << 24);
    }
}
