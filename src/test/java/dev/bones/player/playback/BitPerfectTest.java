/*
 * Calls the bit-perfect controller's decisions directly on its audio thread, as the sink would. A
 * shadowed AudioManager plays the part of a USB DAC. The shadow keeps a static list of offered
 * mixer attributes and the last preferred mixer; setUp resets both so tests do not leak into each
 * other. Each controller reports statuses and activation changes into lists the test inspects. The
 * last status code tells why a request was refused or what state it is in, and the activation list
 * records each flag with its generation number.
 */
package dev.bones.player.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioMixerAttributes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowAudioManager;

import unnamed.ActionTask;
import unnamed.BitPerfectController;
import unnamed.BitPerfectStatus;
import unnamed.ErrorCode;
import unnamed.Format;
import unnamed.FormatBuilder;
import unnamed.MediaFormatInfo;
import unnamed.MixerFormat;
import unnamed.MixerSource;
import unnamed.StateListener;
import unnamed.TaskRunner;
import unnamed.Track;

/**
 * Bit-perfect output decisions of the controller and their error paths, called as
 * BitPerfectAudioSink calls it, on controllers of the test's own (AudioOutputTest plays through the
 * service's). The host gives a USB DAC: its mixer formats and the preferred mixer the platform
 * keeps for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BitPerfectTest.UsbDac.class)
public class BitPerfectTest {

    /** The platform's mixer for a USB output, as Android 14+ offers it. */
    @Implements(AudioManager.class)
    public static class UsbDac extends ShadowAudioManager {
        /**
         * Static because Robolectric creates the shadow instance itself; tests change these fields
         * to set up what the platform offers.
         */
        static List<AudioMixerAttributes> offered = new ArrayList<>();
        static AudioMixerAttributes preferred;

        @Implementation
        protected List<AudioMixerAttributes> getSupportedMixerAttributes(AudioDeviceInfo device) {
            // Returns the same list for any device, so every output sees the offered formats.
            return offered;
        }

        @Implementation
        protected boolean setPreferredMixerAttributes(AudioAttributes a, AudioDeviceInfo d, AudioMixerAttributes m) {
            // Always accepts and remembers the mixer regardless of attributes or device, so the
            // getter returns whatever was set last. The second test uses this to act as another
            // app replacing the mixer.
            preferred = m;
            return true;
        }

        @Implementation
        protected AudioMixerAttributes getPreferredMixerAttributes(AudioAttributes a, AudioDeviceInfo d) {
            return preferred;
        }

        @Implementation
        protected List<AudioDeviceInfo> getAudioDevicesForAttributes(AudioAttributes a) {
            // Every registered output device counts as routed for any attributes, so a plugged DAC
            // is found.
            return Arrays.asList(getDevices(AudioManager.GET_DEVICES_OUTPUTS));
        }
    }

    /**
     * 96 kHz, 24-bit packed, stereo: the format the tests offer and expect back unchanged.
     */
    static final MixerFormat HI_RES = new MixerFormat(96000, AudioFormat.ENCODING_PCM_24BIT_PACKED, AudioFormat.CHANNEL_OUT_STEREO);

    final List<BitPerfectStatus> statuses = new ArrayList<>();
    final List<String> active = new ArrayList<>();
    BitPerfectController controller;
    AudioManager audio;

    @Before
    public void setUp() {
        // Shadow state is static and would survive from one test to the next, so it is reset here.
        UsbDac.offered = new ArrayList<>();
        UsbDac.preferred = null;
        audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        // SDK 35 passes the controller's platform check, while 33 fails it with ANDROID, as the
        // first test shows.
        controller = controller(35);
    }

    BitPerfectController controller(int sdk) {
        BitPerfectController c = new BitPerfectController(sdk, new StateListener() {
            // Activation changes are recorded as flag@generation, so the expected strings check
            // both the order and the generation counter.
            public void onActiveChanged(boolean on, long generation) { active.add(on + "@" + generation); }
            public void onStatusChanged(BitPerfectStatus status) { statuses.add(status); }
        }, null, null);
        // Runs this setup task on the audio thread, the same thread that every later controller
        // call in these tests goes through.
        c.runOnAudioThread(new ActionTask(c, new MixerSource(RuntimeEnvironment.getApplication()), (byte) 13));
        // Marked ready directly, in place of the settings switch; the OFF case sets it back to
        // false.
        c.isReady = true;
        return c;
    }

    static Track track(String mime, int rate, int pcmEncoding, int padding) {
        FormatBuilder b = new FormatBuilder();
        b.sampleMimeType = mime;
        b.sampleRate = rate;
        b.channelCount = 2;
        b.pcmEncoding = pcmEncoding;
        // Padding is settable because decoded PCM with non-zero padding is expected to be refused
        // with DECODER.
        b.encoderPadding = padding;
        return new Track(new Format(b));
    }

    /** What BitPerfectAudioSink.resolveConfig asks: the mixer format for this source and decoded PCM. */
    Object resolve(BitPerfectController c, Track source, Track pcm) {
        // Returns the chosen MixerFormat, or null when refused; in that case the last status code
        // carries the reason.
        return c.runOnAudioThread(new TaskRunner(c, source, pcm, (byte) 3));
    }

    ErrorCode lastCode() {
        // Assumes at least one status has been reported; an empty list throws.
        return statuses.get(statuses.size() - 1).code;
    }

    void plugDac(MixerFormat... formats) {
        // Adds an output device of USB type, then offers each given format as a bit-perfect mixer.
        shadowOf(audio).addOutputDevice(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_USB_DEVICE).build(), false);
        for (MixerFormat f : formats) {
            UsbDac.offered.add(new AudioMixerAttributes.Builder(f.toAudioFormat())
                    .setMixerBehavior(AudioMixerAttributes.MIXER_BEHAVIOR_BIT_PERFECT).build());
        }
    }

    @Test
    public void aHiResFlacGoesBitPerfectOnlyWhenTheDacTakesItsFormatUnchanged() {
        Track flac = track("audio/flac", 96000, 21, 0);
        Track pcm24 = track("audio/raw", 96000, 21, 0);

        // No USB device is plugged yet, so the request is refused with USB.
        assertNull(resolve(controller, flac, pcm24));
        assertEquals(ErrorCode.USB, lastCode());

        plugDac(HI_RES);
        // The DAC offers exactly the track's rate and encoding, so the format comes back as is.
        assertEquals(HI_RES, resolve(controller, flac, pcm24));

        // A track whose rate and encoding the DAC does not offer is refused as UNSUPPORTED, not
        // converted.
        assertNull(resolve(controller, track("audio/flac", 44100, 2, 0), track("audio/raw", 44100, 2, 0)));
        assertEquals(ErrorCode.UNSUPPORTED, lastCode());
        // A source with no PCM encoding value is refused as FORMAT_UNKNOWN.
        assertNull(resolve(controller, track("audio/mpeg", 96000, Format.NO_VALUE, 0), pcm24));
        assertEquals(ErrorCode.FORMAT_UNKNOWN, lastCode());
        // Decoded PCM in a different encoding from the source is refused as DECODER.
        assertNull(resolve(controller, flac, track("audio/raw", 96000, 4, 0)));
        assertEquals(ErrorCode.DECODER, lastCode());
        // Matching PCM with an encoder padding of 1152 is refused as DECODER too.
        assertNull(resolve(controller, flac, track("audio/raw", 96000, 21, 1152)));
        assertEquals(ErrorCode.DECODER, lastCode());

        // A controller that is not ready reports OFF even with a usable DAC and track. A fresh
        // controller on SDK 33 reports ANDROID.
        controller.isReady = false;
        assertNull(resolve(controller, flac, pcm24));
        assertEquals(ErrorCode.OFF, lastCode());
        assertNull(resolve(controller(33), flac, pcm24));
        assertEquals(ErrorCode.ANDROID, lastCode());
    }

    @Test
    public void theRequestedMixerIsConfirmedUntilTheDacLosesIt() {
        plugDac(HI_RES);
        // the sink asks for the mixer: the controller takes the request and goes active, waiting
        controller.runOnAudioThread(new ActionTask(controller, HI_RES, (byte) 12));
        // Taking the request reports WAITING with the requested format and records one activation
        // at generation 1.
        assertEquals(ErrorCode.WAITING, lastCode());
        assertEquals(HI_RES, statuses.get(statuses.size() - 1).requestedFormat);
        assertEquals(Arrays.asList("true@1"), active);

        // Sets the DAC's preferred mixer to the requested format, as the platform would after the
        // request.
        assertTrue(controller.mixerProxy.requestFormat(controller.preferredDeviceId, HI_RES));
        // The preferred mixer matches, so the request holds. The status is still WAITING, but it
        // now records the confirmed mixer format.
        assertTrue(controller.applyRequest(HI_RES, true));
        assertEquals(ErrorCode.WAITING, lastCode());
        assertEquals(HI_RES, controller.status.mixerFormat);

        // Two active playbacks on the output make the still-held request report CONCURRENT.
        shadowOf(audio).setActivePlaybackConfigurationsFor(Arrays.asList(
                new AudioAttributes.Builder().build(), new AudioAttributes.Builder().build()));
        assertTrue(controller.applyRequest(HI_RES, true));
        assertEquals(ErrorCode.CONCURRENT, lastCode());

        // another app set the DAC's mixer to 48 kHz
        controller.mixerProxy.requestFormat(controller.preferredDeviceId,
                new MixerFormat(48000, AudioFormat.ENCODING_PCM_16BIT, AudioFormat.CHANNEL_OUT_STEREO));
        // The preferred mixer no longer matches, so applyRequest returns false, the request is
        // cleared, and the controller deactivates at generation 2.
        assertFalse(controller.applyRequest(HI_RES, true));
        assertEquals(ErrorCode.PREFERENCE_LOST, lastCode());
        assertNull(controller.currentRequest);
        assertEquals(Arrays.asList("true@1", "false@2"), active);
    }

    @Test
    public void aDecoderIsLetOutputIn32BitOnlyWhenTheDacOffersThatFormat() {
        plugDac(HI_RES, new MixerFormat(96000, AudioFormat.ENCODING_PCM_32BIT, AudioFormat.CHANNEL_OUT_STEREO));
        // 32-bit decoder output is allowed only where the DAC offers that exact rate and encoding:
        // 96 kHz 32-bit yes; 48 kHz, float or 24-bit packed no.
        assertEquals(true, query(96000, AudioFormat.ENCODING_PCM_32BIT));
        assertEquals(false, query(48000, AudioFormat.ENCODING_PCM_32BIT));
        assertEquals(false, query(96000, AudioFormat.ENCODING_PCM_FLOAT));
        assertEquals(false, query(96000, AudioFormat.ENCODING_PCM_24BIT_PACKED));
    }

    Object query(int rate, int encoding) {
        // Asks on the audio thread with a stereo MediaFormatInfo; the result is a Boolean.
        return controller.runOnAudioThread(new ActionTask(controller, new MediaFormatInfo(rate, encoding, 2), (byte) 16));
    }
}
