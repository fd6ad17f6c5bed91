// Stand-in for Media3's progressive media period with its WavExtractor and Mp4Extractor: reads the
// audio track of an item's file, PCM WAV (a sample each tenth of a second) or an MP4 whose first
// track is ALAC (the 'alac' box's magic cookie is the format's initialization data), and serves
// the format and the samples from a start position as a SampleStream. For another file whose
// header tells a format (the prepared track's), it serves that format and no samples.
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FileSampleStream implements SampleStream {
    public final Format format;
    /** Null when only the format is known. */
    private final List<byte[]> samples;
    private final List<Long> timesUs;
    private int next;
    private boolean formatRead;

    private FileSampleStream(Format format, List<byte[]> samples, List<Long> timesUs) {
        this.format = format;
        this.samples = samples;
        this.timesUs = timesUs;
    }

    /** The file's stream from positionUs, or null when the file can't be read and its header tells nothing. */
    public static FileSampleStream open(Context context, Uri uri, Format header, long positionUs) {
        byte[] data;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) return null;
            // The whole file is read into memory at once, whereas Media3 loads progressively in
            // chunks.
            data = in.readAllBytes();
        } catch (Exception e) {
            return null;
        }
        List<byte[]> samples = new ArrayList<>();
        List<Long> timesUs = new ArrayList<>();
        Format format = tag(data, 0).equals("RIFF") && tag(data, 8).equals("WAVE") ? wav(data, samples, timesUs) : mp4(data, samples, timesUs);
        if (format == null) {
            return header != null && header.sampleRate > 0 ? new FileSampleStream(header, null, null) : null;
        }
        FileSampleStream stream = new FileSampleStream(format, samples, timesUs);
        while (stream.next + 1 < timesUs.size() && timesUs.get(stream.next + 1) <= positionUs) stream.next++;
        return stream;
    }

    private static Format wav(byte[] data, List<byte[]> samples, List<Long> timesUs) {
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        FormatBuilder builder = null;
        int frameSize = 0;
        for (int pos = 12; pos + 8 <= data.length; ) {
            int size = b.getInt(pos + 4);
            int body = pos + 8;
            if (tag(data, pos).equals("fmt ")) {
                int type = b.getShort(body) & 0xffff;
                // WAVE_FORMAT_EXTENSIBLE: the format code starts its sub-format GUID
                if (type == 0xfffe) type = b.getShort(body + 24) & 0xffff;
                int bits = b.getShort(body + 14);
                builder = new FormatBuilder();
                builder.sampleMimeType = "audio/raw";
                builder.channelCount = b.getShort(body + 2);
                builder.sampleRate = b.getInt(body + 4);
                // Only these PCM and float cases are handled; Media3's WavExtractor also decodes
                // IMA ADPCM, which here ends in null.
                builder.pcmEncoding = type == 3 ? (bits == 32 ? 4 : Format.NO_VALUE)
                        : type != 1 ? Format.NO_VALUE : bits == 8 ? 3 : bits == 16 ? 2 : bits == 24 ? 21 : bits == 32 ? 22 : Format.NO_VALUE;
                frameSize = builder.channelCount * bits / 8;
                if (builder.pcmEncoding == Format.NO_VALUE || frameSize <= 0 || builder.sampleRate <= 0) return null;
            } else if (tag(data, pos).equals("data") && builder != null) {
                int end = (int) Math.min(data.length, (long) body + (size & 0xffffffffL));
                int chunk = Math.max(1, builder.sampleRate / 10) * frameSize;
                for (int at = body; at + frameSize <= end; at += chunk) {
                    samples.add(Arrays.copyOfRange(data, at, at + Math.min(chunk, (end - at) / frameSize * frameSize)));
                    timesUs.add((long) (at - body) / frameSize * 1_000_000L / builder.sampleRate);
                }
                return new Format(builder);
            }
            pos = body + size + (size & 1);
        }
        return null;
    }

    private static Format mp4(byte[] data, List<byte[]> samples, List<Long> timesUs) {
        int moov = child(data, 0, data.length, "moov");
        int trak = moov < 0 ? -1 : child(data, moov + 8, end(data, moov), "trak");
        int mdia = inside(data, trak, "mdia");
        int mdhd = inside(data, mdia, "mdhd");
        int stbl = inside(data, inside(data, mdia, "minf"), "stbl");
        int stsd = inside(data, stbl, "stsd");
        int stts = inside(data, stbl, "stts");
        int stsc = inside(data, stbl, "stsc");
        int stsz = inside(data, stbl, "stsz");
        // Only 32-bit stco offsets are read; Media3 also reads co64, which here leaves the file
        // unparsed.
        int stco = inside(data, stbl, "stco");
        if (mdhd < 0 || stsd < 0 || stts < 0 || stsc < 0 || stsz < 0 || stco < 0) return null;
        long timescale = int32(data, mdhd + (data[mdhd + 8] == 1 ? 28 : 20));
        // the first sample entry (36 bytes of audio sample entry, then its boxes) is ALAC: its cookie
        int entry = stsd + 16;
        int cookie = tag(data, entry + 4).equals("alac") ? child(data, entry + 36, end(data, entry), "alac") : -1;
        if (cookie < 0 || timescale <= 0) return null;
        byte[] config = Arrays.copyOfRange(data, cookie + 12, end(data, cookie));
        if (config.length < 24) return null;
        FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = "audio/alac";
        builder.initializationData = Collections.singletonList(config);
        builder.channelCount = config[9] & 0xff;
        builder.sampleRate = (int) int32(config, 20);
        // as Media3's extractor: the PCM encoding of the cookie's bit depth, which ALAC keeps losslessly
        int bits = config[5] & 0xff;
        builder.pcmEncoding = bits == 16 ? 2 : bits == 20 || bits == 24 ? 21 : 22;
        int count = (int) int32(data, stsz + 16);
        int fixedSize = (int) int32(data, stsz + 12);
        int chunks = (int) int32(data, stco + 12);
        int sample = 0;
        int sttsEntry = 0;
        int sttsLeft = (int) int32(data, stts + 16);
        long time = 0;
        for (int chunk = 1, stscEntry = 0; chunk <= chunks && sample < count; chunk++) {
            // samples per chunk: the last stsc entry whose first chunk is at or before this one
            while (stscEntry + 1 < int32(data, stsc + 12) && int32(data, stsc + 16 + (stscEntry + 1) * 12) <= chunk) stscEntry++;
            long offset = int32(data, stco + 16 + (chunk - 1) * 4);
            for (long n = int32(data, stsc + 20 + stscEntry * 12); n > 0 && sample < count; n--, sample++) {
                int size = fixedSize != 0 ? fixedSize : (int) int32(data, stsz + 20 + sample * 4);
                if (offset + size > data.length) return null;
                samples.add(Arrays.copyOfRange(data, (int) offset, (int) offset + size));
                timesUs.add(time * 1_000_000L / timescale);
                offset += size;
                while (sttsLeft == 0 && ++sttsEntry < int32(data, stts + 12)) sttsLeft = (int) int32(data, stts + 16 + sttsEntry * 8);
                time += int32(data, stts + 20 + sttsEntry * 8);
                sttsLeft--;
            }
        }
        return new Format(builder);
    }

    /** The offset of the first box of this type among the boxes in [from, to), or -1. */
    private static int child(byte[] data, int from, int to, String type) {
        for (int at = from; at + 8 <= to; ) {
            long size = int32(data, at);
            if (size < 8) return -1;
            if (tag(data, at + 4).equals(type)) return at;
            at += size;
        }
        return -1;
    }

    private static int inside(byte[] data, int box, String type) {
        return box < 0 ? -1 : child(data, box + 8, end(data, box), type);
    }

    private static int end(byte[] data, int box) {
        return (int) Math.min(data.length, box + int32(data, box));
    }

    private static String tag(byte[] data, int at) {
        return at + 4 <= data.length ? new String(data, at, 4, StandardCharsets.ISO_8859_1) : "";
    }

    private static long int32(byte[] data, int at) {
        if (at < 0 || at + 4 > data.length) return 0;
        return ((data[at] & 0xffL) << 24) | ((data[at + 1] & 0xff) << 16) | ((data[at + 2] & 0xff) << 8) | (data[at + 3] & 0xff);
    }

    @Override
    public int getSampleCount() {
        return samples == null ? 0 : samples.size();
    }

    @Override
    public boolean isReady() {
        return samples != null;
    }

    /** The format first (and whenever asked for with flag 2), then each sample (flag 1: a sync sample), then the end of stream. */
    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        // The peek and omit-sample-data flags are ignored: each buffer read consumes its sample,
        // unlike Media3's streams.
        if (!formatRead || (readFlags & 2) != 0) {
            formatRead = true;
            formatHolder.format = format;
            return -5;
        }
        if (samples == null) return -3;
        if (next == samples.size()) {
            buffer.flags = 4;
            return -4;
        }
        byte[] sample = samples.get(next);
        if (buffer.data == null || buffer.data.capacity() < sample.length) {
            buffer.data = ByteBuffer.allocateDirect(sample.length).order(ByteOrder.nativeOrder());
        }
        buffer.data.clear();
        buffer.data.put(sample);
        buffer.timeUs = timesUs.get(next++);
        buffer.flags = 1;
        return -4;
    }

    /**
     * Never throws; a read failure shows only as null from open.
     */
    @Override
    public void maybeThrowError() {
    }

    /**
     * Skips nothing, while Media3's sample streams drop samples up to positionUs and return how
     * many.
     */
    @Override
    public int skipData(long positionUs) {
        return 0;
    }
}
