/*
 * Runs one of fifteen repository tasks, picked by a byte fixed at construction. Each call reads
 * the Repository's current values again; nothing is cached between calls. Some kinds load tags,
 * clear the search query or launch coroutines that flip flags or start a sync. Other kinds build
 * derived lists: folder entries, path rows that merge results with selected and pinned paths,
 * artist and album summaries, items from getPlaylistNames filtered by selection or sorted and
 * capped, and the most common genres. The returned Object must be cast by the caller according to
 * the kind it asked for.
 */
package unnamed;

import dev.d9d.bones.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;

public final class LibraryDataLoader implements Computation {
    /**
     * Chooses the switch branch in compute(); any value other than 0 to 14 runs the genre branch
     * under default.
     */
    public final byte kind;
    /**
     * Every branch reads from or acts on this one repository.
     */
    public final Repository repository;

    public LibraryDataLoader(Repository repository, byte kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object compute() {
        byte kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        final Repository repository = this.repository;
        // Kinds 0, 3, 4, 5 and 8 are run for their side effects and return Unit.INSTANCE.
        // Kind 13 returns a Boolean, and the others return lists.
        switch (kind) {
            case 0:
                repository.loadTagsIfNeeded();
                return unit;
            case 1: {
                // Kind 1 groups tracks by getPathWithoutSeparators in first-seen order. For
                // example, songs keyed "a", "b", "a" give a:[s1,s3] and b:[s2], which become
                // FolderEntry("a",2) and FolderEntry("b",1) before sorting.
                Iterable songs = repository.getTracks();
                LinkedHashMap folders = new LinkedHashMap();
                Iterator it = songs.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    String pathWithoutSeparators = ((Song) next).getPathWithoutSeparators();
                    Object obj = folders.get(pathWithoutSeparators);
                    if (obj == null) {
                        obj = new ArrayList();
                        folders.put(pathWithoutSeparators, obj);
                    }

                    ((List) obj).add(next);
                }

                // Presized to the number of distinct paths, because each map entry yields exactly
                // one FolderEntry.
                ArrayList arrayList = new ArrayList(folders.size());
                Iterator it2 = folders.entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry entry = (Map.Entry) it2.next();
                    arrayList.add(new FolderEntry((String) entry.getKey(), ((List) entry.getValue()).size()));
                }

                // The final order comes from SortComparator kind 21, not from the map's insertion
                // order.
                return ListUtil.sortedWith(arrayList, new SortComparator((byte) 21));
            }
            case 2: {
                // Throws NullPointerException at once if repository is null, before any state is
                // read.
                repository.getClass();
                TrackFilter trackFilter = TrackFilter.INSTANCE;
                // Each element of results is cast to PathInfo; its path field is what gets
                // compared against the selected and pinned id sets below.
                Iterable iterable = (List) repository.results.getValue();
                Set selectedIds = (Set) repository.selectedTrackIds.getValue();
                Set pinnedIds = (Set) repository.pinnedIds.getValue();

                // paths already present in the results
                Set<String> hiddenIds = new HashSet<>();
                for (Object hiddenObject : iterable) {
                    hiddenIds.add(((PathInfo) hiddenObject).path);
                }

                // Union of selected and pinned ids; as a set, an id present in both appears once.
                Iterable selectedAndPinnedIds = kotlin.collections.SetsKt.plus(selectedIds, (Iterable) pinnedIds);

                // Orphans are selected or pinned paths with no row in results; they still need a
                // row, so each is parsed into a PathInfo below.
                List<String> orphanIds = new ArrayList<>();
                for (Object currentId : selectedAndPinnedIds) {
                    String id = (String) currentId;
                    if (!hiddenIds.contains(id)) {
                        orphanIds.add(id);
                    }
                }

                List<PathInfo> orphanInfos = new ArrayList<>(CollectionUtil.sizeOrDefault(orphanIds, 10));
                for (String id : orphanIds) {
                    // parsePath is called with 0 as its second argument for every orphan id.
                    orphanInfos.add(TrackFilter.parsePath(id, 0));
                }

                Iterable iterable2 = iterable;
                // The merged list is re-sorted with DEFAULT_PATH_INFO only when orphans were
                // added; with none, results keep their original order.
                if (!orphanInfos.isEmpty()) {
                    iterable2 = ListUtil.sortedWith(ListUtil.plus(iterable, orphanInfos), TrackFilter.DEFAULT_PATH_INFO);
                }

                ArrayList arrayList2 = new ArrayList(CollectionUtil.sizeOrDefault(iterable2, 10));
                for (Object item : iterable2) {
                    PathInfo next2 = (PathInfo) item;
                    String str2 = next2.path;
                    // Computed from the row's path together with both id sets.
                    boolean matchesLongestRoot = TrackFilter.matchesLongestRoot(str2, selectedIds, pinnedIds);
                    // True when this exact path is itself selected or pinned; related parent or
                    // child paths do not count here.
                    boolean z2 = selectedIds.contains(str2) || pinnedIds.contains(str2);

                    // the longest other selected path related to this one
                    ArrayList arrayList3 = new ArrayList();
                    for (Object next3 : (Iterable) selectedIds) {
                        String str3 = (String) next3;
                        // A path never counts as related to itself, and only selected ids are
                        // searched here, not pinned ones.
                        if (!ObjectsKt.areEqual(str3, str2) && TrackFilter.isSameOrChildPath(str3, str2)) {
                            arrayList3.add(next3);
                        }
                    }
                    Iterator it5 = arrayList3.iterator();

                    Object obj = null;
                    // Keeps the longest candidate; the comparison is strict, so among equal
                    // lengths the first found wins. If nothing matched, obj stays null and the row
                    // gets no related path.
                    if (it5.hasNext()) {
                        obj = it5.next();
                        if (it5.hasNext()) {
                            int length = ((String) obj).length();
                            do {
                                Object next = it5.next();
                                int length2 = ((String) next).length();
                                if (length < length2) {
                                    obj = next;
                                    length = length2;
                                }
                            } while (it5.hasNext());
                        }
                    }
                    String str4 = (String) obj;
                    // Despite its name, this is true only for rows added from orphan ids, because
                    // those paths were absent from results.
                    boolean contains = !hiddenIds.contains(str2);
                    arrayList2.add(new PathRow(next2, matchesLongestRoot, z2, str4, contains));
                }

                return arrayList2;
            }
            case 3: {
                // Launches a FlagUpdateTask with the opposite of the current refreshing flag. The
                // change happens in the launched coroutine, so getIsRefreshing can still return
                // the old value when this returns.
                boolean next = !repository.getIsRefreshing();
                BuildersKt.launchDefault(repository.scope, null, null, new FlagUpdateTask(repository, next, null, (byte) 2), 3);
                return unit;
            }
            case 4: {
                // Same toggle pattern as kind 3, applied to the loaded flag through FlagUpdateTask
                // kind 3.
                boolean next2 = !repository.getHasLoaded();
                BuildersKt.launchDefault(repository.scope, null, null, new FlagUpdateTask(repository, next2, null, (byte) 3), 3);
                return unit;
            }
            case 5:
                // A new SyncTask is launched only while isSyncing reads false, which avoids
                // starting a second sync on top of a running one.
                if (!((Boolean) repository.isSyncing.getValue()).booleanValue()) {
                    BuildersKt.launchDefault(repository.scope, null, null, new SyncTask(repository, null, (byte) 3), 3);
                }

                return unit;
            case 6: {
                // Keeps, in source order, the items whose songId passes isInSelection; kind 14
                // applies the same filter.
                Iterable playlistNames = repository.getPlaylistNames();
                ArrayList arrayList4 = new ArrayList();

                Iterator it7 = playlistNames.iterator();
                while (it7.hasNext()) {
                    Object next3 = it7.next();
                    if (repository.isInSelection(((Song) next3).songId)) {
                        arrayList4.add(next3);
                    }
                }

                return arrayList4;
            }
            case 7:
                // Sorts with SortComparator kind 22 and then keeps at most the first 50 items.
                return ListUtil.take(ListUtil.sortedWith(repository.getPlaylistNames(), new SortComparator((byte) 22)), 50);
            case 8:
                // Resets the search query to an empty string.
                repository.searchQuery.setValue("");
                return unit;
            case 9:
                return Repository.filterTracks(repository, null, 3);
            case 10: {
                // Groups filtered tracks by artist in first-seen order. Each group becomes a
                // LabelHolder holding the distinct-album count, the track count and the artwork of
                // the group's newest song.
                Iterable tracks = Repository.filterTracks(repository, null, 3);
                LinkedHashMap artists = new LinkedHashMap();
                for (Object next : tracks) {
                    String artist = ((Song) next).artist;
                    Object group = artists.get(artist);
                    if (group == null) {
                        group = new ArrayList();
                        artists.put(artist, group);
                    }
                    ((List) group).add(next);
                }

                ArrayList arrayList5 = new ArrayList(artists.size());
                Iterator it8 = artists.entrySet().iterator();
                while (it8.hasNext()) {
                    Map.Entry entry2 = (Map.Entry) it8.next();
                    String str5 = (String) entry2.getKey();
                    List songsOfArtist = (List) entry2.getValue();
                    Iterator it9 = songsOfArtist.iterator();

                    // most recently added song
                    Object obj2 = null;
                    if (it9.hasNext()) {
                        obj2 = it9.next();
                        if (it9.hasNext()) {
                            // Picks the song with the largest dateAddedSec; the comparison is
                            // strict, so ties keep the earlier song. For dates 100, 300, 200 the
                            // song at 300 is chosen.
                            Long l = ((Song) obj2).dateAddedSec;
                            do {
                                Object next4 = it9.next();
                                Long l2 = ((Song) next4).dateAddedSec;
                                if (((Comparable) l).compareTo(l2) < 0) {
                                    obj2 = next4;
                                    l = l2;
                                }
                            } while (it9.hasNext());
                        }
                    }

                    Song song = (Song) obj2;

                    // one song per distinct album
                    HashSet uniqueAlbumIds = new HashSet();
                    ArrayList albumIds = new ArrayList();
                    Iterator it10 = songsOfArtist.iterator();
                    while (it10.hasNext()) {
                        Object next5 = it10.next();
                        if (uniqueAlbumIds.add(((Song) next5).albumId)) {
                            albumIds.add(next5);
                        }
                    }
                    // For album ids 1, 1, 2 in a group of three tracks, size is 2 and trackCount
                    // is 3.
                    int size = albumIds.size();
                    int trackCount = songsOfArtist.size();

                    // song is non-null here, because every group was created together with its
                    // first track.
                    Comparable albumArtUri = song != null ? song.getArtworkUri() : null;
                    arrayList5.add(new LabelHolder(str5, size, trackCount, albumArtUri));
                }

                return ListUtil.sortedWith(arrayList5, new SortComparator((byte) 20));
            }
            case 11: {
                // Kind 11 builds album summaries from tracks filtered by the selected playlists.
                // The artists set gathers every track artist so that an album artist can be
                // checked against it.
                Iterable filterTracks = Repository.filterTracks(repository, (List) repository.selectedPlaylists.getValue(), 2);
                Set<String> artists = new HashSet<>();
                for (Object track : filterTracks) {
                    artists.add(((Song) track).artist);
                }

                // Groups tracks by albumId in first-seen order; each group yields one AlbumEntry.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Iterator it12 = filterTracks.iterator();
                while (it12.hasNext()) {
                    Object next6 = it12.next();
                    Long albumId = ((Song) next6).albumId;
                    Object group = linkedHashMap.get(albumId);
                    if (group == null) {
                        group = new ArrayList();
                        linkedHashMap.put(albumId, group);
                    }
                    ((List) group).add(next6);
                }

                ArrayList arrayList6 = new ArrayList(linkedHashMap.size());
                Iterator it13 = linkedHashMap.entrySet().iterator();
                while (it13.hasNext()) {
                    Map.Entry entry3 = (Map.Entry) it13.next();
                    long longValue = ((Number) entry3.getKey()).longValue();
                    List list = (List) entry3.getValue();
                    // The album's first track supplies the fallback artist, the album name and the
                    // artwork.
                    Song song2 = (Song) ListUtil.first(list);

                    // first non-blank album artist of the album
                    Iterator it14 = list.iterator();
                    String str8;
                    // Null and blank album artists are both treated as absent, so the loop moves
                    // on until it finds a usable one or runs out.
                    do {
                        if (!it14.hasNext()) {
                            str8 = null;
                            break;
                        }
                        str8 = ((Song) it14.next()).albumArtist;
                        if (str8 == null || StringsUtil.isBlank(str8)) {
                            str8 = null;
                        }
                    } while (str8 == null);

                    String str10;
                    // An album artist is shown only if some track also lists it as its artist. For
                    // example, an album artist absent from the artists set falls back to the first
                    // track's artist.
                    if (str8 != null) {
                        str10 = artists.contains(str8) ? str8 : null;
                        if (str10 == null) {
                            str10 = song2.artist;
                        }
                    } else {
                        str10 = song2.artist;
                    }

                    String str11 = song2.album;
                    // A blank album name is replaced by the no_album string resource.
                    if (StringsUtil.isBlank(str11)) {
                        str11 = repository.context.getString(R.string.no_album);
                    }

                    int size2 = list.size();
                    Comparable artworkUri = song2.getArtworkUri();

                    // Takes the first non-null year found among the album's tracks, or null if
                    // every track lacks one.
                    Iterator it15 = list.iterator();
                    Integer num;
                    do {
                        if (!it15.hasNext()) {
                            num = null;
                            break;
                        }
                        num = ((Song) it15.next()).year;
                    } while (num == null);
                    // AlbumEntry receives the raw album artist str8 even when str10 fell back to a
                    // track artist.
                    arrayList6.add(new AlbumEntry(longValue, str11, str10, size2, artworkUri, num, str8));
                }

                // Albums are ordered by SortComparator kind 19.
                return ListUtil.sortedWith(arrayList6, new SortComparator((byte) 19));
            }
            case 12:
                // Tracks are exposed only while a scan runs; otherwise the result is
                // EmptyItems.INSTANCE.
                return ((Boolean) repository.isScanning.getValue()).booleanValue() ? repository.getTracks() : EmptyItems.INSTANCE;
            case 13: {
                Boolean value = (Boolean) repository.isScanning.getValue();
                // Unboxing throws NullPointerException if isScanning holds null; otherwise the
                // boxed value is returned as is.
                value.booleanValue();
                return value;
            }
            case 14: {
                // Same selection filter as kind 6, repeated under its own kind.
                Iterable playlistNames3 = repository.getPlaylistNames();
                ArrayList arrayList7 = new ArrayList();

                for (Object next8 : playlistNames3) {
                    if (repository.isInSelection(((Song) next8).songId)) {
                        arrayList7.add(next8);
                    }
                }
                return arrayList7;
            }
            default: {
                // values seen at least 8 times, at most 6 of them, first letter capitalized
                Iterable playlistNames4 = repository.getPlaylistNames();
                ArrayList arrayList8 = new ArrayList();
                Iterator it16 = playlistNames4.iterator();
                while (it16.hasNext()) {
                    // Trimming and lowercasing with Locale.ROOT make "Rock " and "rock" count as
                    // one genre; null genres and genres that are empty after trimming are skipped.
                    String str12 = ((Song) it16.next()).genre;
                    String normalized = null;
                    if (str12 != null) {
                        String trimmed = StringsUtil.trim(str12).toString();
                        if (trimmed != null && trimmed.length() > 0) {
                            normalized = trimmed.toLowerCase(Locale.ROOT);
                        }
                    }
                    if (normalized != null) {
                        arrayList8.add(normalized);
                    }
                }

                // Counts how often each normalized genre occurs, using the KeyGrouping built over
                // the list.
                Map counts = kotlin.collections.GroupingKt.eachCount(new KeyGrouping(arrayList8, (byte) 1));
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                Iterator it17 = counts.entrySet().iterator();
                while (it17.hasNext()) {
                    Map.Entry entry4 = (Map.Entry) it17.next();
                    // The threshold is inclusive: a genre seen exactly 8 times is kept, while one
                    // seen 7 times is dropped.
                    if (((Number) entry4.getValue()).intValue() >= 8) {
                        linkedHashMap2.put(entry4.getKey(), entry4.getValue());
                    }
                }

                // Sorts the kept entries with SortComparator kind 24 and takes at most 6.
                Iterable iterable7 = ListUtil.take(ListUtil.sortedWith(linkedHashMap2.entrySet(), new SortComparator((byte) 24)), 6);
                ArrayList arrayList9 = new ArrayList(CollectionUtil.sizeOrDefault(iterable7, 10));
                for (Object item : iterable7) {
                    Map.Entry entry5 = (Map.Entry) item;
                    String key = (String) entry5.getKey();
                    // Only the first character is uppercased, so "hip hop" becomes "Hip hop". The
                    // length check keeps charAt from throwing on an empty key.
                    if (key.length() > 0) {
                        String first = String.valueOf(key.charAt(0));
                        key = first.toUpperCase(Locale.ROOT) + key.substring(1);
                    }
                    Object count = entry5.getValue();
                    arrayList9.add(new NamedCount(key, count));
                }
                return arrayList9;
            }
        }
    }
}
