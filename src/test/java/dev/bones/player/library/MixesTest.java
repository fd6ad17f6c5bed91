/*
 * Checks the mixes the library builds and hands to the player controller: a search mix and a tag
 * mix. Each test launches the main activity on a set of media rows and takes its QueueState
 * controller. It then scans the same rows into the library model, so the mix is built from scanned
 * songs. queued() settles pending work and reads the controller's media ids in sorted order, so
 * the checks do not depend on the order of the mix.
 */
package dev.bones.player.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import dev.bones.player.MainActivity;
import dev.bones.player.StartApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.QueueState;
import unnamed.Repository;
import unnamed.TaskRunner;

/** The mixes the library screens play on the connected controller: search and tag (the mix cards: MainActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class MixesTest {
    private QueueState controller;
    private Repository model;

    /** The three songs of StartApp, with genres. */
    public static final class WithGenres extends StartApp.MediaStoreRows {
        @Override
        protected Object value(String column, Object[] row) {
            // Gives song 3 the genre "Blues" and songs 1 and 2 "Rock; Surf"; every other column
            // comes from the base rows.
            return "genre".equals(column) ? ((Long) row[0] == 3L ? "Blues" : "Rock; Surf") : super.value(column, row);
        }
    }

    private void start(Class<? extends StartApp.MediaStoreRows> rows) throws Exception {
        // The controller is taken from the activity's connection state, so launch must have
        // connected before the cast.
        MainActivity activity = StartApp.launch(rows);
        controller = (QueueState) activity.connectionState.getValue();
        // scanned reads the rows registered by launch, so it must follow it.
        model = LibraryRows.scanned();
    }

    /** The ids the controller holds once the mix was built and handed over, sorted. */
    private List<String> queued() {
        // Settling first lets the controller receive the items the mix handed over.
        StartApp.settle();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < controller.getItemCount(); i++) ids.add(controller.getItemAt(i).mediaId);
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void theSearchMixPlaysTheSongsMatchingTheQuery() throws Exception {
        start(StartApp.MediaStoreRows.class);
        // the search screen's "mix" action (TaskRunner kind 16): the query matches the artist of songs 1 and 2
        new TaskRunner(model, "marrows", controller, (byte) 16).compute();
        assertEquals(Arrays.asList("1", "2"), queued());
        assertTrue(controller.getSelectedIndex());
    }

    @Test
    public void theTagMixPlaysTheSongsOfTheTag() throws Exception {
        start(WithGenres.class);
        // The tag "blues" matches the genre "Blues", so the tag is compared without case.
        model.playTagMix(controller, Collections.singletonList("blues"));
        assertEquals(Collections.singletonList("3"), queued());
        // a tag among several in a genre ("Rock; Surf") counts too
        model.playTagMix(controller, Collections.singletonList("SURF"));
        assertEquals(Arrays.asList("1", "2"), queued());
    }
}
