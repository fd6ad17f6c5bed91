/*
 * Decodes one compressed frame at a time. decode copies the input bytes and decodeFrame walks the
 * frame's tagged elements with a BitReader. Each audio element goes through decodeElement
 * (headers, decompress, unpredict, pair unmixing), and writeOut then places it in the interleaved
 * PCM array. mixU, mixV, predictor, shiftBuffer and lastBytesShifted are shared scratch,
 * overwritten by every element, so each element must be written out before the next is decoded.
 * coefsU and coefsV are refilled from each element's header and adapted in place while that
 * element decodes.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Apple Lossless decoder: parses each frame's elements (single channels, channel pairs, LFE,
 * data and fill elements), undoes the adaptive Golomb-Rice coding, the adaptive FIR prediction and
 * the stereo mixing, appends the shifted-out low bytes and writes interleaved little-endian PCM
 * (16-bit, 20-bit in 24-bit containers, 24-bit or 32-bit) in the channel order Android expects.
 */
public final class AlacDecoder extends Decoder {
    /**
     * Three-bit tags that open each element. decodeFrame decodes SCE and LFE as one channel and
     * CPE as two, skips DSE and FIL, stops at END, and throws on CCE, PCE or any other tag.
     */
    private static final int ID_SCE = 0;
    private static final int ID_CPE = 1;
    private static final int ID_CCE = 2;
    private static final int ID_LFE = 3;
    private static final int ID_DSE = 4;
    private static final int ID_PCE = 5;
    private static final int ID_FIL = 6;
    private static final int ID_END = 7;

    /** For each channel count, where the n-th decoded channel goes in the output frame. */
    private static final int[][] CHANNEL_MAP = {
            null,
            {0},
            {0, 1},
            {2, 0, 1},
            {2, 0, 1, 3},
            {2, 0, 1, 3, 4},
            {2, 0, 1, 4, 5, 3},
            {2, 0, 1, 4, 5, 6, 3},
            {2, 6, 7, 0, 1, 4, 5, 3},
    };

    public final Format format;
    public final AlacConfig config;
    public AlacAudioRenderer renderer;
    public DecoderHandler handler;

    /**
     * Residue scratch for one channel: decompress fills it and unpredict reads it. It is sized to
     * frameLength, the most samples decodeElement accepts.
     */
    private final int[] predictor;
    private final int[] mixU;
    private final int[] mixV;
    /**
     * Twice frameLength long so a pair can store its low bytes interleaved: index 2i for the first
     * channel, 2i + 1 for the second.
     */
    private final int[] shiftBuffer;
    private final short[] coefsU = new short[32];
    private final short[] coefsV = new short[32];

    public AlacDecoder(Format format) throws DecoderException {
        super(16, 16);
        this.format = format;
        try {
            config = AlacConfig.read(format);
        } catch (WrappedException e) {
            throw new DecoderException("ALAC: bad magic cookie", e);
        }
        int n = config.frameLength;
        predictor = new int[n];
        mixU = new int[n];
        mixV = new int[n];
        shiftBuffer = new int[n * 2];
    }

    /** Links the decoder to the renderer it feeds and the handler that wakes it. */
    public void attach(AlacAudioRenderer renderer, DecoderHandler handler) {
        this.renderer = renderer;
        this.handler = handler;
    }

    /** Input buffers hold one whole frame: the cookie's maximum frame size, or an uncompressed frame. */
    @Override
    protected DecoderInputBuffer createInputBuffer() {
        DecoderInputBuffer buffer = new DecoderInputBuffer(2);
        // Room for an escape frame of raw samples. For example, 4096 samples, 2 channels and 16
        // bits give 4096 * 2 * 2 + 64 = 16448 bytes. The larger of this and the cookie's maximum
        // is allocated.
        int uncompressed = config.frameLength * config.channelCount * ((config.bitDepth + 7) / 8) + 64;
        buffer.data = ByteBuffer.allocateDirect(Math.max(config.maxFrameBytes, uncompressed));
        return buffer;
    }

    @Override
    protected void decode(DecoderInputBuffer input, OutputBuffer output, boolean reset) throws DecoderException {
        ByteBuffer src = input.data;
        if (src == null) throw new DecoderException("ALAC: input buffer without data");
        int length = src.limit() - src.position();
        byte[] frame = new byte[length];
        // duplicate has its own position, so copying out the bytes leaves the input buffer's
        // position unchanged.
        src.duplicate().get(frame);
        int channels = config.channelCount;
        int bytesPerSample = config.bytesPerSample();
        int stride = channels * bytesPerSample;
        // Sized for a full frame. A partial frame fills only its first frames * stride bytes, and
        // only those reach the output; zero frames give an empty output.
        byte[] pcm = new byte[config.frameLength * stride];
        int frames = decodeFrame(frame, pcm);
        ByteBuffer out = output.init(input.timeUs, frames * stride);
        out.put(pcm, 0, frames * stride);
        out.flip();
    }

    /** Decodes one frame into interleaved PCM and returns the number of sample frames. */
    public int decodeFrame(byte[] frame, byte[] pcm) throws DecoderException {
        BitReader bits = new BitReader(frame);
        int channels = config.channelCount;
        int[] map = CHANNEL_MAP[channels];
        int channelIndex = 0;
        int frameSamples = config.frameLength;
        boolean anySamples = false;
        while (true) {
            // Fewer than three bits cannot hold another tag, so a frame without END still ends
            // here with what it decoded.
            if (bits.remaining() < 3) break;
            int tag = bits.read(3);
            switch (tag) {
                case ID_SCE:
                case ID_LFE: {
                    // An element needing more channels than the cookie declares is rejected before
                    // it can index past the channel map.
                    if (channelIndex + 1 > channels) throw new DecoderException("ALAC: too many channels");
                    int n = decodeElement(bits, false);
                    writeOut(pcm, mixU, n, map[channelIndex], channels, lastBytesShifted, -1);
                    frameSamples = n;
                    anySamples = true;
                    channelIndex++;
                    break;
                }
                case ID_CPE: {
                    if (channelIndex + 2 > channels) throw new DecoderException("ALAC: too many channels");
                    int n = decodeElement(bits, true);
                    writeOut(pcm, mixU, n, map[channelIndex], channels, lastBytesShifted, 0);
                    writeOut(pcm, mixV, n, map[channelIndex + 1], channels, lastBytesShifted, 1);
                    frameSamples = n;
                    anySamples = true;
                    channelIndex += 2;
                    break;
                }
                case ID_DSE: {
                    // Data element: a 4-bit instance tag, an align flag, and an 8-bit byte count
                    // where 255 adds a second 8-bit count (255 then 10 gives 265). The payload is
                    // skipped after optional alignment.
                    bits.read(4);
                    boolean align = bits.read(1) != 0;
                    int count = bits.read(8);
                    if (count == 255) count += bits.read(8);
                    if (align) bits.byteAlign();
                    bits.skip(count * 8);
                    break;
                }
                case ID_FIL: {
                    // Fill element: a 4-bit count where 15 adds the next 8 bits minus one, so 15
                    // then 20 gives 34 bytes, all skipped.
                    int count = bits.read(4);
                    if (count == 15) count += bits.read(8) - 1;
                    bits.skip(count * 8);
                    break;
                }
                case ID_END:
                    // A frame holding only data or fill elements returns zero samples.
                    bits.byteAlign();
                    return anySamples ? frameSamples : 0;
                case ID_CCE:
                case ID_PCE:
                default:
                    throw new DecoderException("ALAC: unsupported element " + tag);
            }
            // Once every declared channel is filled, the frame ends without waiting for END and
            // trailing bits are ignored.
            if (channelIndex >= channels) break;
        }
        return anySamples ? frameSamples : 0;
    }

    private int lastBytesShifted;

    /** A single-channel element (into mixU) or a channel pair (mixU, mixV); returns its sample count. */
    private int decodeElement(BitReader bits, boolean pair) throws DecoderException {
        bits.read(4); // element instance tag
        if (bits.read(12) != 0) throw new DecoderException("ALAC: bad element header");
        // Header bits from high to low: partial frame, two bits of bytes shifted, escape. For
        // example, 0b0100 means a full frame, 2 shifted bytes and no escape.
        int header = bits.read(4);
        boolean partialFrame = (header >> 3) != 0;
        int bytesShifted = (header >> 1) & 3;
        boolean escape = (header & 1) != 0;
        if (bytesShifted == 3) throw new DecoderException("ALAC: bad shift");
        int numSamples = config.frameLength;
        if (partialFrame) numSamples = bits.readInt32();
        // Keeping the count within 1..frameLength keeps every later write inside the scratch
        // arrays.
        if (numSamples <= 0 || numSamples > config.frameLength) throw new DecoderException("ALAC: bad sample count " + numSamples);
        if (escape) {
            readUncompressed(bits, mixU, pair ? mixV : null, numSamples);
            lastBytesShifted = 0;
            return numSamples;
        }
        // Each predicted sample carries the bit depth less the shifted-out bits, plus one for a
        // pair. For 24-bit with one shifted byte in a pair: 24 - 8 + 1 = 17.
        int chanBits = config.bitDepth - bytesShifted * 8 + (pair ? 1 : 0);
        int mixBits = bits.read(8); // mix bits and residue, unused for one channel
        int mixRes = (byte) bits.read(8);
        int[] predictorU = readPredictor(bits, coefsU);
        int[] predictorV = pair ? readPredictor(bits, coefsV) : null;
        // The low bytes precede the residue in the stream, so they are read here: one per sample
        // per channel, interleaved for a pair.
        if (bytesShifted != 0) {
            int shift = bytesShifted * 8;
            for (int i = 0; i < numSamples * (pair ? 2 : 1); i++) shiftBuffer[i] = bits.read(shift);
        }
        restoreChannel(bits, mixU, numSamples, chanBits, predictorU, coefsU);
        if (pair) {
            restoreChannel(bits, mixV, numSamples, chanBits, predictorV, coefsV);
            // Unmixing example with u = 100, v = 20, mixRes 2, mixBits 2: (2 * 20) >> 2 = 10, so
            // left = 100 + 20 - 10 = 110 and right = 110 - 20 = 90. A zero weight leaves both
            // channels as decoded.
            if (mixRes != 0) {
                for (int i = 0; i < numSamples; i++) {
                    int u = mixU[i];
                    int v = mixV[i];
                    int l = u + v - ((mixRes * v) >> mixBits);
                    mixU[i] = l;
                    mixV[i] = l - v;
                }
            }
        }
        lastBytesShifted = bytesShifted;
        return numSamples;
    }

    /**
     * A channel's prediction header: {mode, denominator shift, rice limit factor, coefficient
     * count}; the coefficients go into coefs.
     */
    private static int[] readPredictor(BitReader bits, short[] coefs) {
        // First byte: mode in the high nibble, denominator shift in the low nibble. Second byte:
        // factor in the top 3 bits, coefficient count in the low 5. Bytes 0x04 and 0x88 give mode
        // 0, shift 4, factor 4 and 8 coefficients.
        int h = bits.read(8);
        int l = bits.read(8);
        int numCoefs = l & 31;
        for (int i = 0; i < numCoefs; i++) coefs[i] = (short) bits.read(16);
        return new int[] {h >> 4, h & 15, l >> 5, numCoefs};
    }

    /** Escape frames carry each sample as a plain bitDepth-bit value, channels interleaved. */
    private void readUncompressed(BitReader bits, int[] u, int[] v, int numSamples) {
        int depth = config.bitDepth;
        for (int i = 0; i < numSamples; i++) {
            u[i] = bits.readSigned(depth);
            if (v != null) v[i] = bits.readSigned(depth);
        }
    }

    private void restoreChannel(BitReader bits, int[] out, int numSamples, int chanBits, int[] predictorHeader,
                                short[] coefs) throws DecoderException {
        int mode = predictorHeader[0];
        int denShift = predictorHeader[1];
        int numCoefs = predictorHeader[3];
        // The header's factor scales config.pb in quarters: 4 keeps it, 2 halves it, 0 zeroes it.
        int pb = (config.pb * predictorHeader[2]) / 4;
        decompress(bits, predictor, numSamples, chanBits, pb);
        // Mode 0 runs the element's filter once. Mode 15 first applies a first-order pass in place
        // over the residue, then runs the filter on that result.
        if (mode == 0) {
            unpredict(predictor, out, numSamples, coefs, numCoefs, chanBits, denShift);
        } else if (mode == 15) {
            unpredict(predictor, predictor, numSamples, null, 31, chanBits, 0);
            unpredict(predictor, out, numSamples, coefs, numCoefs, chanBits, denShift);
        } else {
            throw new DecoderException("ALAC: unknown prediction mode " + mode);
        }
    }

    /** Adaptive Golomb-Rice decoding of the prediction residue, with runs of zeros. */
    private void decompress(BitReader bits, int[] out, int numSamples, int maxBits, int pb) throws DecoderException {
        int kb = config.kb;
        int wb = (1 << kb) - 1;
        int mb = config.mb;
        int zmode = 0;
        int c = 0;
        while (c < numSamples) {
            // Rice parameter example: for mb = 4000, 4000 >>> 9 = 7 and k = floor(log2(7 + 3)) = 3
            // (capped at kb), so m = 7.
            int m = mb >>> 9;
            int k = 31 - Integer.numberOfLeadingZeros(m + 3);
            if (k > kb) k = kb;
            m = (1 << k) - 1;
            int n = readScalar(bits, m, k, maxBits, 9);
            int ndecode = n + zmode;
            // Even codes become non-negative residues and odd codes negative ones: 0, 1, 2, 3, 4
            // map to 0, -1, 1, -2, 2. zmode adds one after a zero run.
            int del = ((ndecode + 1) >>> 1) * ((ndecode & 1) != 0 ? -1 : 1);
            out[c++] = del;
            // mb gains pb times the decoded value and loses (pb * mb) >> 9; a value above 0xFFFF
            // pins mb at 0xFFFF.
            mb = pb * (n + zmode) + mb - ((pb * mb) >> 9);
            if (n > 0xFFFF) mb = 0xFFFF;
            zmode = 0;
            // mb below 128 with samples left announces a zero run. For mb = 100, k = 25 - 24 +
            // (116 >> 6) = 2, so the run is read with m = 3, masked by wb, escaping to 16 bits.
            if ((mb << 2) < 512 && c < numSamples) {
                zmode = 1;
                k = Integer.numberOfLeadingZeros(mb) - 24 + ((mb + 16) >> 6);
                int mz = ((1 << k) - 1) & wb;
                int run = readScalar(bits, mz, k, 16, 9);
                if (c + run > numSamples) throw new DecoderException("ALAC: zero run past frame end");
                for (int j = 0; j < run; j++) out[c++] = 0;
                // After a run the next code is one lower (zmode 1), except after a run of 65535 or
                // more; mb restarts at zero.
                if (run >= 65535) zmode = 0;
                mb = 0;
            }
        }
    }

    /**
     * One Golomb-Rice value: a unary prefix of up to maxPrefix ones; a full prefix escapes to a raw
     * value of escapeBits bits, otherwise k bits follow where a remainder below 2 takes only k - 1.
     */
    private static int readScalar(BitReader bits, int m, int k, int escapeBits, int maxPrefix) {
        int prefix = 0;
        while (prefix < maxPrefix && bits.read(1) == 1) prefix++;
        if (prefix >= maxPrefix) {
            return bits.read(escapeBits);
        }
        int result = prefix * m;
        if (k == 1) return prefix;
        // Example with k = 3, m = 7 and prefix 2: next bits 101 give 14 + 5 - 1 = 18, using all 3
        // bits; next bits 00 give 14, using only 2.
        int v = bits.peek(k);
        if (v >= 2) {
            bits.skip(k);
            return result + v - 1;
        }
        bits.skip(k - 1);
        return result;
    }

    /** Undoes the adaptive FIR predictor; numActive 31 is plain first-order prediction. */
    private static void unpredict(int[] pc, int[] out, int num, short[] coefs, int numActive, int chanBits, int denShift) {
        // Shifting left and then arithmetically right by 32 - chanBits wraps each sum to a signed
        // chanBits-bit value; for chanBits 17 the shift is 15.
        int chanShift = 32 - chanBits;
        int denHalf = denShift > 0 ? 1 << (denShift - 1) : 0;
        out[0] = pc[0];
        if (numActive == 0) {
            if (num > 1 && pc != out) System.arraycopy(pc, 1, out, 1, num - 1);
            return;
        }
        // Each sample is the previous output plus its residue. prev carries that value, so
        // in-place use with pc == out works.
        if (numActive == 31) {
            int prev = out[0];
            for (int j = 1; j < num; j++) {
                int del = pc[j] + prev;
                prev = (del << chanShift) >> chanShift;
                out[j] = prev;
            }
            return;
        }
        // Warm-up: the first numActive samples after the first use first-order prediction,
        // building the history the filter needs.
        for (int j = 1; j <= numActive && j < num; j++) {
            int del = pc[j] + out[j - 1];
            out[j] = (del << chanShift) >> chanShift;
        }
        int lim = numActive + 1;
        for (int j = lim; j < num; j++) {
            // The prediction is a weighted sum of differences against the sample lim places back,
            // rounded by denHalf and shifted by denShift. That sample and the residue are then
            // added back.
            int top = out[j - lim];
            int sum = 0;
            for (int k = 0; k < numActive; k++) sum += coefs[k] * (out[j - 1 - k] - top);
            int del = pc[j];
            int del0 = del;
            int sg = Integer.signum(del);
            del += top + ((sum + denHalf) >> denShift);
            out[j] = (del << chanShift) >> chanShift;
            // Sign-sign adaptation: a positive residue moves each coefficient against its
            // difference's sign, from the last coefficient down, subtracting a position-weighted
            // amount from del0 until del0 is no longer positive. A negative residue mirrors this;
            // zero changes nothing. The changes persist for the rest of the element.
            if (sg > 0) {
                for (int k = numActive - 1; k >= 0; k--) {
                    int dd = top - out[j - 1 - k];
                    int sgn = Integer.signum(dd);
                    coefs[k] -= sgn;
                    del0 -= (numActive - k) * ((sgn * dd) >> denShift);
                    if (del0 <= 0) break;
                }
            } else if (sg < 0) {
                for (int k = numActive - 1; k >= 0; k--) {
                    int dd = top - out[j - 1 - k];
                    int sgn = Integer.signum(dd);
                    coefs[k] += sgn;
                    del0 -= (numActive - k) * ((-sgn * dd) >> denShift);
                    if (del0 >= 0) break;
                }
            }
        }
    }

    /** Writes one channel into the interleaved output, appending the shifted low bytes (shiftIndex -1: single channel). */
    private void writeOut(byte[] pcm, int[] samples, int n, int channel, int channels, int bytesShifted, int shiftIndex) {
        int bytes = config.bytesPerSample();
        int stride = channels * bytes;
        int depth = config.bitDepth;
        int shift = bytesShifted * 8;
        for (int i = 0; i < n; i++) {
            int value = samples[i];
            if (shift != 0) {
                int low = shiftIndex >= 0 ? shiftBuffer[i * 2 + shiftIndex] : shiftBuffer[i];
                value = (value << shift) | low;
            }
            // 20-bit samples move up 4 bits to fill the top of their 3-byte container.
            if (depth == 20) value <<= 4;
            // Example with 2 bytes per sample and 2 channels: the stride is 4, so sample 3 of
            // channel 1 starts at 3 * 4 + 1 * 2 = 14.
            int at = i * stride + channel * bytes;
            for (int b = 0; b < bytes; b++) pcm[at + b] = (byte) (value >> (8 * b));
        }
    }

    /** MSB-first bit reader over one frame; reads past the end return zeros. */
    static final class BitReader {
        private final byte[] data;
        private long position;

        BitReader(byte[] data) {
            this.data = data;
        }

        long remaining() {
            return data.length * 8L - position;
        }

        int read(int count) {
            int v = peek(count);
            position += count;
            return v;
        }

        int readSigned(int count) {
            int v = read(count);
            // Sign-extends from count bits: with count 16, 0xFFFF becomes -1.
            return (v << (32 - count)) >> (32 - count);
        }

        int readInt32() {
            return (read(16) << 16) | read(16);
        }

        int peek(int count) {
            if (count == 0) return 0;
            long v = 0;
            long p = position;
            for (int i = 0; i < count; i++, p++) {
                int index = (int) (p >> 3);
                // Bit 7 of each byte comes first; bits past the end read as 0, so reading never
                // throws.
                int bit = index < data.length ? (data[index] >> (7 - (int) (p & 7))) & 1 : 0;
                v = (v << 1) | bit;
            }
            return (int) v;
        }

        void skip(int count) {
            position += count;
        }

        void byteAlign() {
            // Rounds up to a multiple of 8: 13 becomes 16, and 16 stays 16.
            position = (position + 7) & ~7L;
        }
    }
}
