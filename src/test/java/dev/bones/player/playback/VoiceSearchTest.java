/*
 * Sends play requests through setMediaItems, as voice search and browsing clients do, and checks
 * the queue the service builds and the song it plays. A request is a media item carrying either a
 * search query with an empty media id or a media id alone. play() hands the request over, waits
 * for the result, starts playback and returns the queue's media ids.
 */
package dev.bones.player.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.media3.session.SessionResult;

import dev.bones.player.MainActivity;
import dev.bones.player.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import unnamed.MediaItem;
import unnamed.MediaItemBuilder;
import unnamed.QueueState;
import unnamed.RequestMetadata;

/**
 * A controller asks the service to play a voice search or a media id (PlaybackService's
 * onSetMediaItems and VoiceSearchResolver turn the request into songs), then plays.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceSearchTest {

    private static MediaItem request(String mediaId, String searchQuery) {
        MediaItemBuilder builder = new MediaItemBuilder();
        builder.mediaId = mediaId;
        // The query is the second RequestMetadata argument and is set only when given, so an
        // id-only request has no request metadata.
        if (searchQuery != null) builder.requestMetadata = new RequestMetadata(null, searchQuery, null);
        return builder.build();
    }

    /** Hands the request to the session as setMediaItems and plays; returns the queue's media ids. */
    private static List<String> play(QueueState controller, MediaItem request) throws Exception {
        // Replaces the queue from index 0 at position 0.
        Future<SessionResult> result = controller.setMediaItems(Collections.singletonList(request), 0, 0L);
        // Settles up to ten times until the future completes; get() with a 1 s timeout then fails
        // instead of hanging if it never does.
        for (int i = 0; i < 10 && !result.isDone(); i++) StartApp.settle();
        assertEquals(SessionResult.RESULT_SUCCESS, result.get(1, TimeUnit.SECONDS).resultCode);
        controller.play();
        StartApp.settle();
        assertTrue(controller.getSelectedIndex());
        List<String> queue = new ArrayList<>();
        // Collects the ids in queue order.
        for (int i = 0; i < controller.getItemCount(); i++) queue.add(controller.getItemAt(i).mediaId);
        return queue;
    }

    private static String playing(QueueState controller) {
        // String.valueOf turns a null title into "null".
        return String.valueOf(controller.current().mediaMetadata.title);
    }

    @Test
    public void askingForASongPlaysIt() throws Exception {
        MainActivity activity = StartApp.launch();
        QueueState controller = (QueueState) activity.connectionState.getValue();

        // "play Rattle": an item that carries only the search query
        assertEquals(Arrays.asList("2"), play(controller, request("", "Rattle")));
        assertEquals("Rattle", playing(controller));
        // an artist's name finds the artist's songs
        assertEquals(Arrays.asList("1", "2"), play(controller, request("", "The Marrows")));

        // media ids of songs, as browsing and search results give them
        assertEquals(Arrays.asList("1"), play(controller, request("1", null)));
        assertEquals("Bone Dry", playing(controller));
        assertEquals(Arrays.asList("2"), play(controller, request("2", null)));
        assertEquals("Rattle", playing(controller));

        // a song picked inside its album plays the album from that song
        String album = Base64.getUrlEncoder().withoutPadding().encodeToString("bones/album/10".getBytes(StandardCharsets.UTF_8));
        assertEquals(Arrays.asList("1", "2"), play(controller, request("bones/track/" + album + "/2", null)));
        assertEquals("Rattle", playing(controller));
        // the album itself plays from its first song
        assertEquals(Arrays.asList("1", "2"), play(controller, request("bones/album/10", null)));
        assertEquals("Bone Dry", playing(controller));
    }
}
