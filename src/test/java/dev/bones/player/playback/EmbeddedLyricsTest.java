/*
 * Builds minimal MP3 and FLAC files in memory and serves them through a MediaStore provider keyed
 * by row id. It launches the app, queues tracks 1 to 3, and checks what LyricsStore holds as each
 * track becomes current. FILES is static state the provider reads, so each test clears and refills
 * it before launching. Seeking to a queue index and settling lets the file be opened and parsed
 * before the store is read. A row with no file yields TrackLyrics with null lyrics rather than an
 * error.
 */
package dev.bones.player.playback;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import dev.bones.player.MainActivity;
import dev.bones.player.StartApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.LyricLine;
import unnamed.LyricsStore;
import unnamed.PlainLyrics;
import unnamed.QueueState;
import unnamed.SyncedLyrics;
import unnamed.TrackLyrics;

/** Lyrics embedded in the playing track's file (ID3 SYLT/USLT frames, a FLAC LYRICS comment) reach LyricsStore. */
@RunWith(RobolectricTestRunner.class)
public class EmbeddedLyricsTest {
    /** The files behind the MediaStore rows, by id. */
    static final Map<Long, byte[]> FILES = new HashMap<>();

    /** The three rows of StartApp (or other rows), whose content uris open the test's files. */
    public static class TaggedFiles extends StartApp.MediaStoreRows {
        /**
         * A public no-argument constructor, so the app can instantiate this provider from its
         * class alone.
         */
        public TaggedFiles() {
        }

        /**
         * Lets subclasses pass other rows while keeping this openFile.
         */
        protected TaggedFiles(Object[][] rows) {
            super(rows);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The last path segment of the content uri is the row id that keys FILES. A missing
            // entry is reported as FileNotFoundException, just as a missing file would be.
            byte[] data = FILES.get(Long.parseLong(uri.getLastPathSegment()));
            if (data == null) throw new FileNotFoundException(uri.toString());
            try {
                // The bytes are written to a temporary file because the descriptor is opened over
                // a file; it is opened read-only.
                File file = File.createTempFile("track", ".bin");
                Files.write(file.toPath(), data);
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (java.io.IOException e) {
                throw new FileNotFoundException(e.toString());
            }
        }
    }

    /**
     * Concatenates the parts: Strings as UTF-8, byte arrays as they are, and Integers as one byte
     * keeping only the low eight bits.
     */
    static byte[] bytes(Object... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object part : parts) {
            if (part instanceof String) out.writeBytes(((String) part).getBytes(StandardCharsets.UTF_8));
            else if (part instanceof byte[]) out.writeBytes((byte[]) part);
            else out.write((Integer) part);
        }
        return out.toByteArray();
    }

    static byte[] int32(long value) {
        // Writes the value big-endian, high byte first; for example, int32(5500) gives 0, 0, 21,
        // 124.
        return new byte[] {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /** An MP3: an ID3v2.3 tag of one frame, then an MPEG-1 layer 3 frame header at 44100 Hz. */
    private static byte[] mp3(String frameId, byte[] body) {
        // The frame header is the four-character id, then the body size as four big-endian bytes,
        // then two flag bytes.
        byte[] frame = bytes(frameId, int32(body.length), 0, 0, body);
        // The tag size goes into the last two size bytes as two 7-bit digits, so only frames under
        // 16384 bytes fit; a 200-byte frame gives 1 and 72. The frame-header bytes and 400 zero
        // bytes follow the tag.
        return bytes("ID3", 3, 0, 0, 0, 0, frame.length >> 7, frame.length & 0x7f, frame, 0xff, 0xfb, 0x90, 0x64, new byte[400]);
    }

    /** A FLAC whose only metadata block is a Vorbis comment block of one comment. */
    private static byte[] flac(String comment) {
        byte[] c = comment.getBytes(StandardCharsets.UTF_8);
        // The vendor string "test" comes first, preceded by its length 4 little-endian, then a
        // comment count of 1. The comment's length is written as two low bytes plus two zeros, so
        // comments up to 65535 bytes encode correctly.
        byte[] block = bytes(4, 0, 0, 0, "test", 1, 0, 0, 0, c.length, c.length >> 8, 0, 0, c);
        // After the marker and type byte, the block length follows as three big-endian bytes.
        return bytes("fLaC", 0x84, block.length >> 16, block.length >> 8, block.length & 0xff, block);
    }

    /** SYLT in UTF-8, language, timestamp format, content type 1 (lyrics), empty descriptor, then text and time pairs. */
    private static byte[] sylt(int timestampFormat, String first, long firstTime, String second, long secondTime) {
        // Each entry is the text, a zero terminator, and a four-byte time in the given format. The
        // single 0 after the content type ends the empty descriptor.
        return bytes(3, "eng", timestampFormat, 1, 0, first, 0, int32(firstTime), second, 0, int32(secondTime));
    }

    /** Starts the app over the files and plays the three tracks from the first. */
    private static QueueState playing() {
        // Launches over TaggedFiles so the player reads FILES through openFile.
        MainActivity activity = StartApp.launch(TaggedFiles.class);
        QueueState controller = (QueueState) activity.connectionState.getValue();
        // Queues rows 1, 2 and 3 starting at the first, so the store already holds track 1's
        // lyrics when a test first reads it.
        StartApp.play(controller, "1", "2", "3");
        return controller;
    }

    private static TrackLyrics lyricsAt(QueueState controller, int index) {
        // Seeks to the start of the item at index; settling lets that item's lyrics load before
        // the store is read.
        controller.seekTo(index, 0L);
        StartApp.settle();
        return LyricsStore.state.getValue();
    }

    private static SyncedLyrics synced(LyricLine... lines) {
        return new SyncedLyrics(Arrays.asList(lines));
    }

    @Test
    public void thePlayingTracksLyricsAreReadFromItsFile() {
        FILES.clear();
        // Timestamp format 2 keeps the times as given in milliseconds: 1000 and 5500.
        FILES.put(1L, mp3("SYLT", sylt(2, "First line", 1000, "Second line", 5500)));
        FILES.put(3L, flac("LYRICS=Bones in the dust\nBones in the rain"));
        QueueState controller = playing();
        assertEquals(new TrackLyrics("1", synced(new LyricLine(1000, "First line"), new LyricLine(5500, "Second line"))),
                LyricsStore.state.getValue());
        // Row 2 has no file, so its lyrics are null.
        assertEquals(new TrackLyrics("2", null), lyricsAt(controller, 1));
        // A LYRICS comment without time tags is taken as plain lyrics, newline included.
        assertEquals(new TrackLyrics("3", new PlainLyrics("Bones in the dust\nBones in the rain")), lyricsAt(controller, 2));
    }

    @Test
    public void frameTimesLatinOneCyrillicAndLrcOffsets() {
        FILES.clear();
        // Times in MPEG frames: 100 frames of 1152 samples at 44100 Hz start at 2612 ms.
        FILES.put(1L, mp3("SYLT", sylt(1, "Zero", 0, "Hundred", 100)));
        // Unsynced lyrics in Latin-1 whose bytes are windows-1251 Cyrillic.
        FILES.put(2L, mp3("USLT", bytes(0, "eng", 0, "Кости в пыли".getBytes(Charset.forName("windows-1251")))));
        // LRC text in a Vorbis comment, out of order, with an offset of +500 ms.
        FILES.put(3L, flac("lyrics=[ar:Calcium]\n[offset:+500]\n[00:02.00]Two\n[00:01.00]One"));
        QueueState controller = playing();
        // Frame 100 converts as 100 × 1152 / 44100 s, which is 2612.2 ms truncated to 2612; frame
        // 0 stays at 0.
        assertEquals(new TrackLyrics("1", synced(new LyricLine(0, "Zero"), new LyricLine(2612, "Hundred"))), LyricsStore.state.getValue());
        // The expected text is the Cyrillic string, not its Latin-1 reading, so these bytes must
        // be decoded as windows-1251.
        assertEquals(new TrackLyrics("2", new PlainLyrics("Кости в пыли")), lyricsAt(controller, 1));
        // The lower-case lyrics key is read too. The ar tag is dropped, lines are sorted by time,
        // and the +500 offset is subtracted: 1000 becomes 500 and 2000 becomes 1500.
        assertEquals(new TrackLyrics("3", synced(new LyricLine(500, "One"), new LyricLine(1500, "Two"))), lyricsAt(controller, 2));
    }
}
