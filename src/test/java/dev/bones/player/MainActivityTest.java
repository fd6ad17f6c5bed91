package dev.bones.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;

import dev.d9d.bones.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** Launch with the stored theme, and the open-Now-Playing counter across new intents and recreation. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theOpenNowPlayingCounterCountsRequestsOnceEach() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("startup_theme", Context.MODE_PRIVATE).edit().putString("theme", "BLACK").commit();
        Intent launch = new Intent(app, MainActivity.class).putExtra("dev.bones.player.OPEN_NOW_PLAYING", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity activity = controller.get();
        assertEquals(R.style.Theme_Bones_Black, (int) shadowOf(activity).callGetThemeResId());
        assertEquals(1, ((Number) activity.navigationCounter.getValue()).intValue());
        assertFalse(activity.getIntent().hasExtra("dev.bones.player.OPEN_NOW_PLAYING"));

        controller.newIntent(new Intent(app, MainActivity.class).putExtra("dev.bones.player.OPEN_NOW_PLAYING", true));
        controller.newIntent(new Intent(app, MainActivity.class));
        assertEquals(2, ((Number) controller.get().navigationCounter.getValue()).intValue());

        // A configuration change keeps the count: it is not a new request.
        controller.recreate();
        assertEquals(2, ((Number) controller.get().navigationCounter.getValue()).intValue());
    }
}
