/*
 * Checks the audio path card from start to finish. A StateUpdate is pushed into AudioFormats and
 * the resulting PlaybackSnapshot is read back. The card is then built from that snapshot plus a
 * Bluetooth Codec, and composed so its emitted strings can be compared in order. The shown helper
 * reads the snapshot at call time, so each test calls updateState before composing. AudioFormats
 * holds static state that both tests share, so neither test relies on the other's update.
 */
package dev.bones.player.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AudioFormats;
import unnamed.AudioPathContent;
import unnamed.Bitrate;
import unnamed.Codec;
import unnamed.Composer;
import unnamed.Direction;
import unnamed.Format;
import unnamed.FormatBuilder;
import unnamed.FormatInfo;
import unnamed.LayoutScope;
import unnamed.PlaybackSnapshot;
import unnamed.StateUpdate;
import unnamed.Track;

/**
 * The audio path card for the playing track: the state the sink records when it plays a buffer
 * (source format, decoder, PCM) and the Bluetooth link, as the card shows them. The screen that
 * builds the card is lost, so the card's content is composed here with what that screen passes.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPathTest {

    /**
     * Builds a stereo Track whose Format carries only the given mime type, sample rate and PCM
     * encoding value; every other field keeps the builder's default.
     */
    static Track track(String mime, int rate, int pcmEncoding) {
        FormatBuilder b = new FormatBuilder();
        b.sampleMimeType = mime;
        b.sampleRate = rate;
        b.channelCount = 2;
        b.pcmEncoding = pcmEncoding;
        return new Track(new Format(b));
    }

    static List<String> shown(Codec codec, boolean granted, boolean denied) {
        // The card captures the snapshot current at this moment, so a later updateState does not
        // reach a card already built. The trailing "Unknown" is the text the second test expects
        // when the codec lists no selectable codecs.
        AudioPathContent card = new AudioPathContent(codec, (PlaybackSnapshot) AudioFormats.playbackState.getValue(),
                granted, () -> null, denied, null, "Unknown");
        Composer composer = new Composer();
        // Gives the composer a View whose context is the Robolectric application, before any
        // content is set.
        composer.view = new View(RuntimeEnvironment.getApplication());
        composer.setContent((Function2<Object, Object, Object>) (c, changed) ->
                card.invoke(new LayoutScope(0, Direction.Ltr, 1f), c, 0), null);
        List<String> texts = new ArrayList<>();
        // Only String emissions are kept, in emission order. The assertions therefore see labels
        // and values as alternating entries, and any non-text nodes are ignored.
        for (Object item : composer.emitted) if (item instanceof String) texts.add((String) item);
        return texts;
    }

    @Test
    public void aFlacAt441OverLdacShowsTheLinkAndTheResampling() {
        // what BitPerfectAudioSink records as it writes a buffer of the decoded track
        AudioFormats.updateState(new StateUpdate(track("audio/flac", 44100, 21), "c2.android.flac.decoder",
                track("audio/raw", 44100, 4)));
        PlaybackSnapshot state = (PlaybackSnapshot) AudioFormats.playbackState.getValue();
        // Source and decoded output are tracked separately: the FLAC source reports 24 bits, while
        // the decoded PCM reports 32 bits with a true flag.
        assertEquals(new FormatInfo("FLAC", 44100, 24, false), state.format);
        assertEquals(new FormatInfo("PCM", 44100, 32, true), state.outputFormat);
        assertEquals("c2.android.flac.decoder", state.decoder);

        // An LDAC link at 96 kHz against a 44.1 kHz track. Because the rates differ, the card adds
        // a resampling line. The mode and bitrate rows carry the tags "reported" and "calculated".
        Codec ldac = new Codec("LDAC", 96000, 24, 2, "Best effort", new Bitrate(990), Arrays.asList("SBC", "AAC", "LDAC"));
        assertEquals(Arrays.asList(
                "Line", "LDAC · 24-bit · 96 kHz · Stereo",
                "Mode", "Best effort · reported",
                "Bitrate", "990 kbps · calculated",
                "Selectable", "SBC · AAC · LDAC",
                "Resampling 44.1 kHz to 96 kHz",
                "Codec settings are chosen in the system Bluetooth settings"), shown(ldac, true, false));
    }

    @Test
    public void unknownLinkPartsAndAMissingPermissionAreShown() {
        // No source format is given here, only the decoder name and 48 kHz PCM.
        AudioFormats.updateState(new StateUpdate(null, "pcm", track("audio/raw", 48000, 2)));
        // An SBC link with no bit depth, mode or bitrate and an empty selectable list. The
        // expected rows drop Mode and Bitrate entirely and leave the bit depth out of the Line
        // text. One channel prints as Mono, and Selectable falls back to Unknown. No resampling
        // line appears because link and PCM are both 48 kHz.
        Codec sbc = new Codec("SBC", 48000, null, 1, null, null, new ArrayList<>());
        List<String> texts = shown(sbc, true, false);
        assertEquals(Arrays.asList("Line", "SBC · 48 kHz · Mono", "Selectable", "Unknown",
                "Codec settings are chosen in the system Bluetooth settings"), texts);

        // Without a codec, the card opens with the unavailable notice. The permission notice
        // appears when not granted. The denied line appears only when denied is true, which the
        // following lines check both ways.
        texts = shown(null, false, true);
        assertEquals("Bluetooth codec information is unavailable", texts.get(0));
        assertTrue(texts.contains("Bones needs the nearby devices permission to read the Bluetooth codec"));
        assertTrue(texts.contains("Nearby devices permission denied"));
        assertFalse(shown(null, false, false).contains("Nearby devices permission denied"));
    }
}
