/*
 * Checks what the library screens read from the model after a scan of the four rows in
 * LibraryRows. Each list comes from a LibraryDataLoader built on the model with a byte kind, and
 * its compute() result is cast to a list. The search query is held on the model, so it changes
 * what later loaders return until kind 8 clears it. The model belongs to the running application:
 * Repository.of returns one instance per Application. Where the order is not under test, titles
 * are sorted before comparing.
 */
package dev.bones.player.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.ContentUris;
import android.provider.MediaStore;

import dev.bones.player.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AlbumEntry;
import unnamed.FolderEntry;
import unnamed.LabelHolder;
import unnamed.LibraryDataLoader;
import unnamed.NamedCount;
import unnamed.Repository;
import unnamed.Song;
import unnamed.TrackCopies;

import static org.robolectric.Shadows.shadowOf;

/** What the library screens read from the model (LibraryDataLoader over Repository) after a scan. */
@RunWith(RobolectricTestRunner.class)
public class LibraryModelTest {

    /**
     * Builds a one-shot loader for the given kind and runs it on the calling thread. The cast
     * holds for every kind used here, and each kind fixes the row type: Song, LabelHolder,
     * AlbumEntry, FolderEntry or NamedCount.
     */
    private static List<?> read(Repository model, int kind) {
        return (List<?>) new LibraryDataLoader(model, (byte) kind).compute();
    }

    /**
     * Only Song rows work here; any other row type fails the cast.
     */
    private static List<String> titles(List<?> songs) {
        List<String> titles = new ArrayList<>();
        for (Object song : songs) titles.add(((Song) song).title);
        return titles;
    }

    /**
     * Sorts a copy, so a list the model returned is never reordered in place.
     */
    private static List<String> sorted(List<String> values) {
        List<String> copy = new ArrayList<>(values);
        java.util.Collections.sort(copy);
        return copy;
    }

    @Test
    public void theScreensShowWhatTheRowsSay() throws Exception {
        LibraryRows.install();
        // install must run first, or the scan finds no rows to read.
        Repository model = LibraryRows.scanned();

        // getTracks holds every scanned row, before any search filter applies.
        assertEquals(Arrays.asList("Bone Dry", "Femur Blues", "Rattle", "Voice Memo"), sorted(titles(model.getTracks())));
        // songs (kind 9)
        assertEquals(Arrays.asList("Bone Dry", "Femur Blues", "Rattle", "Voice Memo"), sorted(titles(read(model, 9))));

        // artists (kind 10): by name, with their album and song counts
        List<String> artists = new ArrayList<>();
        for (Object row : read(model, 10)) {
            LabelHolder artist = (LabelHolder) row;
            // Counts read as albums/songs: The Marrows have songs 1 and 2, both on album 10, so
            // the entry is "1/2".
            artists.add(artist.label + " " + artist.albumCount + "/" + artist.trackCount);
        }
        assertEquals(Arrays.asList("Calcium 1/1", "Me 1/1", "The Marrows 1/2"), artists);

        // albums (kind 11): by name, with artist and song count
        List<String> albums = new ArrayList<>();
        for (Object row : read(model, 11)) {
            AlbumEntry album = (AlbumEntry) row;
            albums.add(album.albumId + " " + album.name + " by " + album.artist + " " + album.songCount);
        }
        // Albums are ordered by name, not by id: Long Bones (11), Recordings (12), Skeleton Key
        // (10).
        assertEquals(Arrays.asList("11 Long Bones by Calcium 1", "12 Recordings by Me 1", "10 Skeleton Key by The Marrows 2"), albums);

        // folders (kind 1): the folders that hold songs, by path, with their song counts
        List<String> folders = new ArrayList<>();
        for (Object row : read(model, 1)) {
            FolderEntry folder = (FolderEntry) row;
            folders.add(folder.path + " " + folder.tracks);
        }
        // Folders are ordered by path string, so MUSIC comes before MUSIC/Calcium, its own
        // subfolder, because it is a prefix of that path.
        assertEquals(Arrays.asList(LibraryRows.MUSIC + " 2", LibraryRows.CALCIUM + " 1", LibraryRows.RECORDINGS + " 1"), folders);

        // recently added (kind 7): newest first
        assertEquals(Arrays.asList("Voice Memo", "Rattle", "Femur Blues", "Bone Dry"), titles(read(model, 7)));

        // search: title, artist or album containing the query, ignoring case
        model.searchQuery.setValue("BONE");
        // "BONE" matches Bone Dry through its title and Femur Blues through its album, Long Bones;
        // Rattle and Voice Memo match in no field.
        assertEquals(Arrays.asList("Bone Dry", "Femur Blues"), sorted(titles(read(model, 9))));
        List<String> searchedArtists = new ArrayList<>();
        for (Object row : read(model, 10)) searchedArtists.add(((LabelHolder) row).label);
        // The artist list is filtered too: it shows only the artists of the two matching songs.
        assertEquals(Arrays.asList("Calcium", "The Marrows"), searchedArtists);
        new LibraryDataLoader(model, (byte) 8).compute(); // clears the query
        // Once the query is cleared, kind 9 again returns all four songs.
        assertEquals(4, read(model, 9).size());
    }

    /** The app's scan hashes the files: two files of one recording are one song in the lists, their copies grouped. */
    @Test
    public void copiesOfOneRecordingShowOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Songs 1 and 2 both read the same bytes, so their hashes are equal and they count as one
        // recording.
        for (long id : new long[] {1, 2}) {
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(
                    ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id),
                    () -> new ByteArrayInputStream("the same bones".getBytes(StandardCharsets.UTF_8)));
        }
        // Launching with LibraryRows as the media rows starts the application's own scan, and that
        // scan hashes the file contents.
        StartApp.launch(LibraryRows.class);
        Repository model = Repository.of(app);
        LibraryRows.awaitLoaded(model);

        assertEquals(4, model.getTracks().size());
        // All four rows remain in the model, but the song list shows three: of the pair, Bone Dry
        // is shown and Rattle is not.
        assertEquals(Arrays.asList("Bone Dry", "Femur Blues", "Voice Memo"), sorted(titles(read(model, 9))));
        List<String> copies = new ArrayList<>();
        // Only groups with more than one copy are collected, so the result names the hashed pair
        // and nothing else.
        for (TrackCopies group : model.songGroups.getValue()) {
            if (group.copies.size() > 1) copies.addAll(sorted(titles(group.copies)));
        }
        assertEquals(Arrays.asList("Bone Dry", "Rattle"), copies);
    }

    /** The model the screens hold belongs to the running application; another application of the process (as after a restart) gets its own. */
    @Test
    public void eachApplicationHasItsOwnLibraryModel() {
        StartApp.launch();
        Application app = RuntimeEnvironment.getApplication();
        Repository model = Repository.of(app);
        assertSame(app, model.app);
        assertSame(model, Repository.of(app));
        Application next = new Application() {
            {
                // The second Application wraps the first one's context, so it shares the process
                // but is a separate object for Repository.of.
                attachBaseContext(app);
            }
        };
        // A different Application gets a model of its own, whose app field points back to it.
        assertSame(next, Repository.of(next).app);
    }

    @Test
    public void genresOnEightSongsOrMoreAreSummarizedMostFirst() {
        // Built directly and filled through visibleSongs, so no scan is needed; kind 15 reads only
        // the songs set here.
        Repository model = new Repository(org.robolectric.RuntimeEnvironment.getApplication());
        List<Song> songs = new ArrayList<>();
        // Rock appears eight times once trimmed and compared without case; jazz appears seven
        // times; null and the empty genre appear in no summary row.
        String[] genres = {"rock", "Rock ", "ROCK", "rock", "rock", "rock", "rock", "rock",
                "jazz", "jazz", "jazz", "jazz", "jazz", "jazz", "jazz", null, ""};
        for (int i = 0; i < genres.length; i++) songs.add(song(i, genres[i]));
        // Nine songs of "hip hop" make it the most common genre, so it is listed first and
        // capitalized as "Hip hop".
        for (int i = 0; i < 9; i++) songs.add(song(100 + i, "hip hop"));
        model.visibleSongs.setValue(songs);

        List<String> summary = new ArrayList<>();
        for (Object row : read(model, 15)) summary.add(((NamedCount) row).name + " " + ((NamedCount) row).count);
        // jazz is on seven songs only
        assertEquals(Arrays.asList("Hip hop 9", "Rock 8"), summary);
    }

    /**
     * Only the id, title, path and genre vary between songs; the other fields are fixed filler the
     * genre summary does not read.
     */
    private static Song song(long id, String genre) {
        return new Song(id, "t" + id, "a", "b", 1L, 1000L, 1, 0L, "/music/" + id, "audio/mpeg", genre, 0L, null, null, 0L, 0);
    }
}
