/*
 * Checks the ReplayGain mode picked in the settings dialog. SelectModeAction with kind 1 sets the
 * model's selected mode and hides the dialog and the menu. The model then stores an on/off switch
 * in SettingsStore in the background, so the test polls the stored flow. It then checks that a
 * rescan of the application's model still reports the picked mode.
 */
package dev.bones.player.library;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import unnamed.MutableValue;
import unnamed.ReplayGainMode;
import unnamed.Repository;
import unnamed.SelectModeAction;
import unnamed.SettingsStore;

/** Picking a ReplayGain mode in the settings dialog: it is shown, stored, and read back on the next start. */
@RunWith(RobolectricTestRunner.class)
public class ReplayGainTest {

    private static Object replayGainSwitch() throws Exception {
        SettingsStore settings = new SettingsStore(RuntimeEnvironment.getApplication());
        // Reads the first value the settings flow emits, blocking the test thread until it
        // arrives.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(settings.getReplayGainFlow(), c));
    }

    /** The stored switch once it reads {@code expected} (the model stores it in the background), or after 5 s. */
    private static Object awaitSwitch(boolean expected) throws Exception {
        // Polls up to 100 times at 50 ms. The final read is returned even when it never matched,
        // so the assertion shows the value actually stored.
        for (int i = 0; i < 100 && !Boolean.valueOf(expected).equals(replayGainSwitch()); i++) Thread.sleep(50);
        return replayGainSwitch();
    }

    @Test
    public void aPickedModeIsStoredAndReadBackOnTheNextStart() throws Exception {
        LibraryRows.install();
        Repository model = LibraryRows.scanned();
        // Both flags start true, so the false values after the action show that it hid them.
        MutableValue dialogShown = new MutableValue(true);
        MutableValue menuShown = new MutableValue(true);

        new SelectModeAction(model, ReplayGainMode.ALBUM, dialogShown, menuShown, (byte) 1).compute();
        assertEquals(ReplayGainMode.ALBUM, model.selectedMode.getValue());
        assertEquals(false, dialogShown.getValue());
        assertEquals(false, menuShown.getValue());
        // Album mode stores the switch as on.
        assertEquals(true, awaitSwitch(true));
        // scanned refreshes the same application's model, and the picked mode survives that
        // refresh.
        assertEquals(ReplayGainMode.ALBUM, LibraryRows.scanned().selectedMode.getValue());

        // Off turns the stored switch off
        new SelectModeAction(model, ReplayGainMode.OFF, dialogShown, menuShown, (byte) 1).compute();
        assertEquals(false, awaitSwitch(false));
    }
}
