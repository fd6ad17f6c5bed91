package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Collections;

import org.junit.Test;

/** ALAC decoding of an uncompressed stereo frame into interleaved 16-bit PCM. */
public class AlacDecoderTest {

    /** MSB-first bit writer for building a frame. */
    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current;
        private int count;

        Bits put(int value, int width) {
            for (int i = width - 1; i >= 0; i--) {
                current = (current << 1) | ((value >> i) & 1);
                if (++count == 8) {
                    out.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        byte[] bytes() {
            while (count != 0) put(0, 1);
            return out.toByteArray();
        }
    }

    private static AlacDecoder decoder(int frameLength) throws Exception {
        // The magic cookie: frame length, version 0, 16 bits, pb 40, mb 10, kb 14, 2 channels,
        // max run 255, max frame bytes, average bit rate, 44100 Hz.
        byte[] cookie = ByteBuffer.allocate(24).putInt(frameLength).put((byte) 0).put((byte) 16).put((byte) 40)
                .put((byte) 10).put((byte) 14).put((byte) 2).putShort((short) 255).putInt(0).putInt(0).putInt(44100).array();
        FormatBuilder builder = new FormatBuilder();
        builder.initializationData = Collections.singletonList(cookie);
        return new AlacDecoder(new Format(builder));
    }

    @Test
    public void anUncompressedPartialStereoFrameDecodesToInterleavedPcm() throws Exception {
        short[][] samples = {{1000, -1000}, {-32768, 32767}, {5, 0}};
        // Channel pair element, instance 0, 12 unused bits, header: partial frame, no shift, escape.
        Bits bits = new Bits().put(1, 3).put(0, 4).put(0, 12).put(0b1001, 4).put(samples.length, 32);
        for (short[] frame : samples) bits.put(frame[0], 16).put(frame[1], 16);
        byte[] frame = bits.put(7, 3).bytes();

        byte[] pcm = new byte[4096 * 4];
        assertEquals(3, decoder(4096).decodeFrame(frame, pcm));
        ByteBuffer expected = ByteBuffer.allocate(12).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        for (short[] f : samples) expected.putShort(f[0]).putShort(f[1]);
        byte[] head = new byte[12];
        System.arraycopy(pcm, 0, head, 0, 12);
        assertArrayEquals(expected.array(), head);
    }
}
