/*
 * Robolectric tests of MainActivity. The first checks that the stored theme is applied at launch
 * and that navigationCounter grows once per intent carrying the open-Now-Playing extra. It also
 * checks that an intent without the extra, or a recreation, leaves the count unchanged. The second
 * launches the whole app, taps a mix card and checks the queue and the queue sheet.
 */
package dev.bones.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import dev.d9d.bones.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.QueueState;

import static org.robolectric.Shadows.shadowOf;

/** Launch with the stored theme, the open-Now-Playing counter across new intents and recreation, the mix cards. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theOpenNowPlayingCounterCountsRequestsOnceEach() {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the theme is stored before the activity reads it during
        // setup.
        app.getSharedPreferences("startup_theme", Context.MODE_PRIVATE).edit().putString("theme", "BLACK").commit();
        Intent launch = new Intent(app, MainActivity.class).putExtra("dev.bones.player.OPEN_NOW_PLAYING", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity activity = controller.get();
        assertEquals(R.style.Theme_Bones_Black, (int) shadowOf(activity).callGetThemeResId());
        assertEquals(1, ((Number) activity.navigationCounter.getValue()).intValue());
        // Once handled, the extra is gone from the activity's intent.
        assertFalse(activity.getIntent().hasExtra("dev.bones.player.OPEN_NOW_PLAYING"));

        controller.newIntent(new Intent(app, MainActivity.class).putExtra("dev.bones.player.OPEN_NOW_PLAYING", true));
        // An intent without the extra adds nothing, so the count is 1 from launch plus 1 from the
        // first new intent.
        controller.newIntent(new Intent(app, MainActivity.class));
        assertEquals(2, ((Number) controller.get().navigationCounter.getValue()).intValue());

        // A configuration change keeps the count: it is not a new request.
        controller.recreate();
        assertEquals(2, ((Number) controller.get().navigationCounter.getValue()).intValue());
    }

    /** The ids the controller holds, sorted. */
    private static List<String> queued(QueueState controller) {
        List<String> ids = new ArrayList<>();
        // Sorting makes the comparison independent of the order in which the card queued the
        // tracks.
        for (int i = 0; i < controller.getItemCount(); i++) ids.add(controller.getItemAt(i).mediaId);
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void theMixCardsOnTheScreenPlayTheLibrary() {
        MainActivity activity = StartApp.launch();
        // The controller is taken before the tap, and queued reads this same object afterwards.
        QueueState controller = (QueueState) activity.connectionState.getValue();
        assertTrue(StartApp.shown(activity).containsAll(Arrays.asList("Morning mix", "Bright tracks for the morning", "Evening mix")));
        StartApp.tap(activity, null, "Morning mix");
        // All three rows of the fake MediaStore end up queued, by id.
        assertEquals(Arrays.asList("1", "2", "3"), queued(controller));
        assertTrue(controller.getSelectedIndex());
        // the queue sheet shows what the card started
        assertTrue(StartApp.shown(activity).containsAll(Arrays.asList("3 in queue", "Bone Dry", "Rattle", "Femur Blues")));
    }
}
