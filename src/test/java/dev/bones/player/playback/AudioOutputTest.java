/*
 * Checks what the player writes to audio tracks when it plays synthetic files. Each test builds an
 * M4A of uncompressed ALAC frames or a WAV in memory and puts it in the shared FILES map under a
 * media id. The listener records the PCM of one encoding and rate, and the test compares it byte
 * for byte with the source samples. For bit-perfect cases, the shadowed USB DAC records the
 * formats it offers and the one the app asks for. The test checks that request, the playback
 * snapshot, and whether effects are bypassed. The static maps and fields outlive a test, so setUp
 * clears them first.
 */
package dev.bones.player.playback;

import static dev.bones.player.playback.EmbeddedLyricsTest.FILES;
import static dev.bones.player.playback.EmbeddedLyricsTest.bytes;
import static dev.bones.player.playback.EmbeddedLyricsTest.int32;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioMixerAttributes;

import dev.bones.player.StartApp;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowAudioTrack;

import unnamed.AudioFormats;
import unnamed.FormatInfo;
import unnamed.MixerFormat;
import unnamed.PlaybackSnapshot;
import unnamed.QueueState;
import unnamed.RouteType;
import unnamed.SettingsStore;

/**
 * The player the service builds plays its items' files through the app's audio classes: the ALAC
 * renderer decodes into the sink, and the bit-perfect sink has the controller ask a USB DAC for the
 * file's own format when the stored switch is on. What reaches the device is what the app writes
 * to its audio tracks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BitPerfectTest.UsbDac.class)
public class AudioOutputTest {
    /**
     * Filled from audio threads by the listener; every write holds its lock.
     */
    final ByteArrayOutputStream written = new ByteArrayOutputStream();

    @Before
    public void setUp() {
        FILES.clear();
        BitPerfectTest.UsbDac.offered.clear();
        BitPerfectTest.UsbDac.preferred = null;
    }

    /** Records the PCM written to audio tracks of this encoding and rate. */
    void listen(int encoding, int rate) {
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
            // Other encodings and rates are ignored, so a track in another format adds nothing to
            // the recording.
            if (format.getEncoding() != encoding || format.getSampleRate() != rate) return;
            synchronized (written) {
                written.writeBytes(data);
            }
        });
    }

    /** MSB-first bit writer for an ALAC frame. */
    static final class Bits {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        /**
         * Bits gathered toward the next byte; count holds how many, from 0 to 7.
         */
        int current;
        int count;

        Bits put(int value, int width) {
            for (int i = width - 1; i >= 0; i--) {
                // Takes the bits of value from bit width-1 down to bit 0. Only the low width bits
                // are used, so a negative short written at width 16 gives its two's-complement
                // bits.
                current = (current << 1) | ((value >> i) & 1);
                if (++count == 8) {
                    out.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }
    }

    /** An uncompressed ALAC frame of 16-bit stereo samples: channel pair, partial frame, escape, end. */
    static byte[] alacFrame(short[][] samples) {
        // The header takes 3+4+12+4+32 = 55 bits, and the 32-bit field is the number of stereo
        // frames.
        Bits bits = new Bits().put(1, 3).put(0, 4).put(0, 12).put(0b1001, 4).put(samples.length, 32);
        // Each frame is 32 bits, left then right.
        for (short[] frame : samples) bits.put(frame[0], 16).put(frame[1], 16);
        bits.put(7, 3);
        while (bits.count != 0) bits.put(0, 1);
        return bits.out.toByteArray();
    }

    static byte[] box(String type, Object... parts) {
        byte[] body = bytes(parts);
        // The length covers the body plus the 8-byte header of size and type.
        return bytes(int32(body.length + 8), type, body);
    }

    /**
     * An M4A of one ALAC track (16 bits, stereo, frames of 4096) at this rate with these frames in
     * one chunk: the magic cookie is frame length, version 0, 16 bits, pb 40, mb 10, kb 14, 2
     * channels, max run 255, max frame bytes, average bit rate, rate.
     */
    static byte[] m4a(int rate, byte[]... frames) {
        // 24 bytes in all: 4+1+1+1+1+1+1+2+4+4+4. The two zero ints leave the maximum frame size
        // and the average bit rate unset.
        byte[] cookie = ByteBuffer.allocate(24).putInt(4096).put((byte) 0).put((byte) 16).put((byte) 40)
                .put((byte) 10).put((byte) 14).put((byte) 2).putShort((short) 255).putInt(0).putInt(0).putInt(rate).array();
        byte[] ftyp = box("ftyp", "M4A ", int32(0));
        byte[] sizes = new byte[0];
        for (byte[] frame : frames) sizes = bytes(sizes, int32(frame.length));
        // The rate goes in as 16.16 fixed point, as MP4 sample entries store it.
        byte[] entry = box("alac", new byte[6], 0, 1, new byte[8], 0, 2, 0, 16, new byte[4], int32((long) rate << 16),
                box("alac", int32(0), cookie));
        // One stts entry gives every frame a duration of 4096. stsc puts all frames in chunk 1.
        // stsz has sample size 0, so the per-frame sizes that follow apply.
        byte[] stbl = box("stbl",
                box("stsd", int32(0), int32(1), entry),
                box("stts", int32(0), int32(1), int32(frames.length), int32(4096)),
                box("stsc", int32(0), int32(1), int32(1), int32(frames.length), int32(1)),
                box("stsz", int32(0), int32(0), int32(frames.length), sizes),
                box("stco", int32(0), int32(1), int32(ftyp.length + 8)));
        // The timescale is the rate, so the duration of 4096 per frame is counted in samples.
        byte[] mdhd = box("mdhd", int32(0), int32(0), int32(0), int32(rate), int32(4096L * frames.length), int32(0));
        // mdat must come directly after ftyp, or the chunk offset in stco misses the frames.
        return bytes(ftyp, box("mdat", (Object[]) frames), box("moov", box("trak", box("mdia", mdhd, box("minf", stbl)))));
    }

    /** A WAV of this PCM: format code (1 integer, 3 float), channels, rate, bits per sample. */
    static byte[] wav(int code, int channels, int rate, int bits, byte[] pcm) {
        // Bytes per frame: stereo 24-bit gives 2*24/8 = 6, and the byte rate is then rate*6, e.g.
        // 576000 at 96 kHz.
        int frame = channels * bits / 8;
        ByteBuffer wav = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        // The fmt chunk has a fixed size of 16, which keeps the header at exactly 44 bytes.
        wav.put(bytes("RIFF", int32(0), "WAVEfmt ")).putInt(16).putShort((short) code).putShort((short) channels).putInt(rate)
                .putInt(rate * frame).putShort((short) frame).putShort((short) bits).put(bytes("data")).putInt(pcm.length).put(pcm);
        return wav.array();
    }

    /** The 16-bit little-endian PCM of these stereo frames. */
    static byte[] pcm16(short[][]... frames) {
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        for (short[][] frame : frames) {
            // Each stereo frame becomes 4 bytes, left then right. The arrays are joined in order,
            // matching a sink fed the frames as decoded.
            for (short[] sample : frame) pcm.writeBytes(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putShort(sample[0]).putShort(sample[1]).array());
        }
        return pcm.toByteArray();
    }

    /** The switch stored on, the app started and a USB DAC offering these bit-perfect formats plugged in. */
    static QueueState withDac(MixerFormat... offered) throws InterruptedException {
        // Each offered format is listed on the DAC as a bit-perfect mixer setting.
        for (MixerFormat format : offered) {
            BitPerfectTest.UsbDac.offered.add(new AudioMixerAttributes.Builder(format.toAudioFormat())
                    .setMixerBehavior(AudioMixerAttributes.MIXER_BEHAVIOR_BIT_PERFECT).build());
        }
        SettingsStore settings = new SettingsStore(RuntimeEnvironment.getApplication());
        // The switch is stored before launch, so the service reads it on start.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> settings.setBitPerfectUsb(true, c));
        QueueState controller = (QueueState) StartApp.launch(EmbeddedLyricsTest.TaggedFiles.class).connectionState.getValue();
        // the DAC is plugged in: the service follows the route
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        // The device is added after launch, so the running service sees a route change to USB.
        shadowOf(audio).addOutputDevice(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_USB_DEVICE).build(), true);
        return controller;
    }

    /** The mixer format the app asked of the platform, null when it asked none. */
    static MixerFormat requested() {
        if (BitPerfectTest.UsbDac.preferred == null) return null;
        AudioFormat requested = BitPerfectTest.UsbDac.preferred.getFormat();
        // Rebuilt as a MixerFormat so it can be compared with the offered format by equality.
        return new MixerFormat(requested.getSampleRate(), requested.getEncoding(), requested.getChannelMask());
    }

    @Test
    public void anAlacFileIsDecodedByTheAlacRendererIntoTheSink() {
        short[][] first = {{1000, -1000}, {-32768, 32767}, {5, 0}};
        short[][] second = {{-7, 7}, {12345, -12345}};
        FILES.put(1L, m4a(44100, alacFrame(first), alacFrame(second)));
        listen(AudioFormat.ENCODING_PCM_16BIT, 44100);
        StartApp.play((QueueState) StartApp.launch(EmbeddedLyricsTest.TaggedFiles.class).connectionState.getValue(), "1");

        // Both ALAC frames come out as 16-bit little-endian PCM in file order, with nothing
        // between them.
        assertArrayEquals(pcm16(first, second), written.toByteArray());
        PlaybackSnapshot state = (PlaybackSnapshot) AudioFormats.playbackState.getValue();
        assertEquals(new FormatInfo("ALAC", 44100, 16, false), state.format);
        assertEquals(new FormatInfo("PCM", 44100, 16, false), state.outputFormat);
        assertEquals("acme ALAC", state.decoder);
    }

    @Test
    public void aHiResFileGoesBitPerfectToAUsbDacThatTakesItsFormatWhenTheSwitchIsOn() throws InterruptedException {
        MixerFormat hiRes = BitPerfectTest.HI_RES;
        // a tenth of a second of 24-bit stereo at 96 kHz
        byte[] pcm = new byte[9600 * 6];
        // A pattern that does not repeat over short spans, so a dropped, repeated or swapped byte
        // changes the comparison.
        for (int i = 0; i < pcm.length; i++) pcm[i] = (byte) (i * 7 + i / 251);
        FILES.put(1L, wav(1, 2, 96000, 24, pcm));
        // Listens only for 24-bit packed at 96 kHz, the format of this file.
        listen(AudioFormat.ENCODING_PCM_24BIT_PACKED, 96000);

        StartApp.play(withDac(hiRes), "1");

        assertEquals(hiRes, requested());
        assertArrayEquals(pcm, written.toByteArray());
        PlaybackSnapshot state = (PlaybackSnapshot) AudioFormats.playbackState.getValue();
        assertEquals(hiRes, state.bitPerfect.requestedFormat);
        assertEquals(RouteType.USB, state.route.routeType);
        // the effects are bypassed while the output is bit-perfect
        assertTrue(PlaybackControlsTest.service().bypassActive);
    }

    /** The ALAC decoder's output is the file's own PCM: it goes bit-perfect, and the card names ALAC. */
    @Test
    public void anAlacFileGoesBitPerfectInItsBitDepth() throws InterruptedException {
        MixerFormat stereo16 = new MixerFormat(48000, AudioFormat.ENCODING_PCM_16BIT, AudioFormat.CHANNEL_OUT_STEREO);
        short[][] samples = {{1000, -1000}, {-32768, 32767}};
        FILES.put(1L, m4a(48000, alacFrame(samples)));
        listen(AudioFormat.ENCODING_PCM_16BIT, 48000);

        StartApp.play(withDac(stereo16), "1");

        // The app asks the DAC for the ALAC file's own 16-bit depth, not a wider format.
        assertEquals(stereo16, requested());
        assertArrayEquals(pcm16(samples), written.toByteArray());
        PlaybackSnapshot state = (PlaybackSnapshot) AudioFormats.playbackState.getValue();
        assertEquals(new FormatInfo("ALAC", 48000, 16, false), state.format);
        assertEquals("acme ALAC", state.decoder);
    }

    /** The song after an ALAC song is taken as what it is: its own format decides the output. */
    @Test
    public void aWavAfterAnAlacSongGoesBitPerfectInItsOwnFormat() throws InterruptedException {
        MixerFormat stereo24 = new MixerFormat(48000, AudioFormat.ENCODING_PCM_24BIT_PACKED, AudioFormat.CHANNEL_OUT_STEREO);
        FILES.put(1L, m4a(48000, alacFrame(new short[][] {{5, -5}})));
        // 4800 frames of 6 bytes: a tenth of a second at 48 kHz.
        byte[] pcm = new byte[4800 * 6];
        for (int i = 0; i < pcm.length; i++) pcm[i] = (byte) (i * 13 + i / 97);
        FILES.put(2L, wav(1, 2, 48000, 24, pcm));
        // The listener ignores the ALAC song's 16-bit output, so written holds only the WAV's PCM.
        listen(AudioFormat.ENCODING_PCM_24BIT_PACKED, 48000);
        QueueState controller = withDac(stereo24);
        StartApp.play(controller, "1", "2");

        controller.seekToNext();
        // Settling after the skip lets the second item start and write its samples.
        StartApp.settle();

        assertEquals(stereo24, requested());
        assertArrayEquals(pcm, written.toByteArray());
        PlaybackSnapshot state = (PlaybackSnapshot) AudioFormats.playbackState.getValue();
        assertEquals(new FormatInfo("PCM", 48000, 24, false), state.format);
        // A WAV has no named decoder, so the field is null.
        assertNull(state.decoder);
        assertTrue(PlaybackControlsTest.service().bypassActive);
    }

    /** A float file on a DAC that mixes float reaches it sample for sample. */
    @Test
    public void aFloatFileReachesAFloatMixerAsItIs() throws InterruptedException {
        MixerFormat float88 = new MixerFormat(88200, AudioFormat.ENCODING_PCM_FLOAT, AudioFormat.CHANNEL_OUT_STEREO);
        // 8820 frames of two 4-byte floats: a tenth of a second at 88.2 kHz.
        ByteBuffer pcm = ByteBuffer.allocate(8820 * 8).order(ByteOrder.LITTLE_ENDIAN);
        // Every third value is -1 and the rest are (i % 200)/256, so a changed or scaled sample
        // changes the bytes.
        for (int i = 0; pcm.hasRemaining(); i++) pcm.putFloat(i % 3 == 0 ? -1f : (i % 200) / 256f);
        // Format code 3 marks the WAV as float, at 32 bits per sample.
        FILES.put(1L, wav(3, 2, 88200, 32, pcm.array()));
        listen(AudioFormat.ENCODING_PCM_FLOAT, 88200);

        StartApp.play(withDac(float88), "1");

        assertEquals(float88, requested());
        assertArrayEquals(pcm.array(), written.toByteArray());
    }
}
