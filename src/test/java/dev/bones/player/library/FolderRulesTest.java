/*
 * Checks how folder rules and the include/exclude folder mode filter the scanned library. The
 * filter must hold in the model's visible songs, in the songs screen's loader, and in the Wave
 * started through the playback session. Rules are inserted straight through the DAO or toggled on
 * the model. Filtering finishes asynchronously, so awaitVisible idles the main looper until the
 * expected titles appear. LibraryRows supplies the fake songs and the folder paths.
 */
package dev.bones.player.library;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Looper;

import dev.bones.player.BonesApp;
import dev.bones.player.MainActivity;
import dev.bones.player.StartApp;
import dev.bones.player.playback.PlaybackService;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import unnamed.FolderRule;
import unnamed.FolderRuleDao;
import unnamed.LibraryDataLoader;
import unnamed.QueueState;
import unnamed.Repository;
import unnamed.SessionCommand;
import unnamed.Song;

import static org.robolectric.Shadows.shadowOf;

/** The folder rules (folder_rules) and the folder mode decide which scanned songs the library shows. */
@RunWith(RobolectricTestRunner.class)
public class FolderRulesTest {

    /**
     * Inserts one rule row for the folder, with include true or false and a fixed timestamp, and
     * blocks until the suspending insert returns.
     */
    private static void addRule(String path, boolean include) throws Exception {
        FolderRuleDao dao = BonesApp.database.folderRuleDao();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.insert(new FolderRule(path, include, 1765000000000L), c));
    }

    /**
     * Sorted, so the model's own order does not affect the comparisons.
     */
    private static List<String> visible(Repository model) {
        List<String> titles = new ArrayList<>();
        for (Song song : model.visibleSongs.getValue()) titles.add(song.title);
        Collections.sort(titles);
        return titles;
    }

    /** The titles the songs screen lists (LibraryDataLoader kind 9). */
    private static List<String> songsScreen(Repository model) {
        List<String> titles = new ArrayList<>();
        // Each item is cast to Song, so a loader of this kind returning anything else fails the
        // test here.
        for (Object song : (List<?>) new LibraryDataLoader(model, (byte) 9).compute()) titles.add(((Song) song).title);
        Collections.sort(titles);
        return titles;
    }

    /**
     * Up to 100 rounds of 50 ms. On timeout, the final assert reports the last list seen.
     */
    private static void awaitVisible(Repository model, List<String> expected) throws Exception {
        for (int i = 0; i < 100 && !visible(model).equals(expected); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, visible(model));
    }

    @Test
    public void excludedFoldersKeepTheirSongsOut() throws Exception {
        LibraryRows.install();
        addRule(LibraryRows.RECORDINGS, false);
        Repository model = LibraryRows.scanned();

        // exclude mode: the excluded folder's song is scanned but not shown
        assertEquals(4, model.getTracks().size());
        // Four tracks are scanned but three are shown: Voice Memo, from the Recordings folder, is
        // left out, both here and on the songs screen.
        assertEquals(Arrays.asList("Bone Dry", "Femur Blues", "Rattle"), visible(model));
        assertEquals(Arrays.asList("Bone Dry", "Femur Blues", "Rattle"), songsScreen(model));

        // an excluded subfolder inside a shown folder
        addRule(LibraryRows.CALCIUM, false);
        // refresh re-reads the rules, and the new Calcium exclusion removes Femur Blues.
        model.refresh();
        awaitVisible(model, Arrays.asList("Bone Dry", "Rattle"));

        // include mode: with no included folder every song shows, then only the included folder's
        model.setFolderIncludeMode(true);
        // In include mode with no included folder, every song shows, including those in folders
        // with exclude rules.
        awaitVisible(model, Arrays.asList("Bone Dry", "Femur Blues", "Rattle", "Voice Memo"));
        // Toggling in include mode marks Recordings as included, so only its song remains.
        model.toggleFolder(LibraryRows.RECORDINGS);
        awaitVisible(model, Arrays.asList("Voice Memo"));
        assertEquals(Arrays.asList("Voice Memo"), songsScreen(model));
        // back in exclude mode, the excluded folders hold again
        model.setFolderIncludeMode(false);
        // The two exclude rules are still stored, so switching back hides Voice Memo and Femur
        // Blues again.
        awaitVisible(model, Arrays.asList("Bone Dry", "Rattle"));

        // the mode and its folders are stored: a new model (the next start's) reads them back on its scan
        model.setFolderIncludeMode(true);
        awaitVisible(model, Arrays.asList("Voice Memo"));
        // A separately constructed model shows the same single song only if the mode and the
        // included folder were stored.
        Repository next = new Repository(RuntimeEnvironment.getApplication());
        next.refresh();
        LibraryRows.awaitLoaded(next);
        assertEquals(Arrays.asList("Voice Memo"), visible(next));
    }

    /** The ids of the songs a Wave started on the controller queues. */
    private static Set<String> wave(QueueState controller) {
        // Starts the Wave through a session command, then lets the service build its queue before
        // reading it. Ids go into a sorted set, so queue order and duplicates are ignored.
        controller.sendCommand(new SessionCommand(PlaybackService.ACTION_WAVE, Bundle.EMPTY), new Bundle());
        StartApp.settle();
        Set<String> ids = new TreeSet<>();
        for (int i = 0; i < controller.getItemCount(); i++) ids.add(controller.getItemAt(i).mediaId);
        return ids;
    }

    /** The folder screen's rules and mode, as the app's model stores them, hold for the Wave too, which keeps them. */
    @Test
    public void theWavePlaysTheFoldersTheLibraryShows() throws Exception {
        MainActivity activity = StartApp.launch(LibraryRows.class);
        // The activity's connection state holds the controller, and this test uses it as a
        // QueueState.
        QueueState controller = (QueueState) activity.connectionState.getValue();
        Repository model = Repository.of(RuntimeEnvironment.getApplication());
        LibraryRows.awaitLoaded(model);

        // exclude mode: the Calcium folder is left out, and starting the Wave keeps that rule
        model.toggleFolder(LibraryRows.CALCIUM);
        // In exclude mode the toggle excludes Calcium, which hides Femur Blues.
        awaitVisible(model, Arrays.asList("Bone Dry", "Rattle", "Voice Memo"));
        StartApp.settle();
        // The Wave queues only ids 1 and 2, so Femur Blues, id 3, stays out.
        assertEquals(new TreeSet<>(Arrays.asList("1", "2")), wave(controller));

        // include mode: only the Calcium folder
        model.setFolderIncludeMode(true);
        // After the switch to include mode, toggling Calcium again makes it the only included
        // folder.
        model.toggleFolder(LibraryRows.CALCIUM);
        awaitVisible(model, Arrays.asList("Femur Blues"));
        StartApp.settle();
        // Now the Wave queues only id 3, the one song in Calcium.
        assertEquals(Collections.singleton("3"), wave(controller));
    }
}
