package dev.bones.player.library;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import dev.bones.player.BonesApp;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.FolderRule;
import unnamed.FolderRuleDao;
import unnamed.LibraryDataLoader;
import unnamed.Repository;
import unnamed.Song;

import static org.robolectric.Shadows.shadowOf;

/** The folder rules (folder_rules) and the folder mode decide which scanned songs the library shows. */
@RunWith(RobolectricTestRunner.class)
public class FolderRulesTest {

    private static void addRule(String path, boolean include) throws Exception {
        FolderRuleDao dao = BonesApp.database.folderRuleDao();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.insert(new FolderRule(path, include, 1765000000000L), c));
    }

    private static List<String> visible(Repository model) {
        List<String> titles = new ArrayList<>();
        for (Song song : model.visibleSongs.getValue()) titles.add(song.title);
        Collections.sort(titles);
        return titles;
    }

    /** The titles the songs screen lists (LibraryDataLoader kind 9). */
    private static List<String> songsScreen(Repository model) {
        List<String> titles = new ArrayList<>();
        for (Object song : (List<?>) new LibraryDataLoader(model, (byte) 9).compute()) titles.add(((Song) song).title);
        Collections.sort(titles);
        return titles;
    }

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
        assertEquals(Arrays.asList("Bone Dry", "Femur Blues", "Rattle"), visible(model));
        assertEquals(Arrays.asList("Bone Dry", "Femur Blues", "Rattle"), songsScreen(model));

        // an excluded subfolder inside a shown folder
        addRule(LibraryRows.CALCIUM, false);
        model.refresh();
        awaitVisible(model, Arrays.asList("Bone Dry", "Rattle"));

        // include mode: only the included folders (the Recordings rule turns into an include)
        addRule(LibraryRows.RECORDINGS, true);
        model.refresh();
        LibraryRows.awaitLoaded(model);
        model.setFolderIncludeMode(true);
        awaitVisible(model, Arrays.asList("Voice Memo"));
        assertEquals(Arrays.asList("Voice Memo"), songsScreen(model));
        model.setFolderIncludeMode(false);
        awaitVisible(model, Arrays.asList("Bone Dry", "Rattle", "Voice Memo"));

        // the mode is stored: a new model reads it back on its scan
        model.setFolderIncludeMode(true);
        awaitVisible(model, Arrays.asList("Voice Memo"));
        Thread.sleep(200);
        assertEquals(Arrays.asList("Voice Memo"), visible(LibraryRows.scanned()));
    }
}
