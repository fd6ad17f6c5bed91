/*
 * Builds an in-memory browse hierarchy from three inputs: a track list, a list of liked track ids
 * and a list of playlists. The constructor groups duplicate copies and indexes tracks by id. It
 * then fills nodesById, childNodes (node id to child nodes) and childTracks (node id to ordered
 * tracks) with fixed top-level nodes plus playlist, album, artist and folder nodes. Afterwards
 * getMediaItem resolves one id to a node, and getChildren pages either child nodes or tracks
 * wrapped as track nodes. getCachedChildren falls back to a text search for "bones/search/" ids.
 * The other methods only read the maps the constructor filled.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class BrowseTree {

    /**
     * The input list as given, copies included; tracksById and the folder grouping are built from
     * it.
     */
    public final List tracks;
    /**
     * One TrackCopies per group from TrackGrouper.group, each holding a primary track and its
     * copies.
     */
    public final List trackGroups;
    /**
     * Primary tracks of the groups from groupDistinct; album and artist nodes are built from
     * these.
     */
    public final ArrayList distinctTracks;
    /**
     * Maps every copy's songId to the primary of its group, so an id naming any copy resolves to
     * one representative track.
     */
    public final Map tracksByAnyId;
    /**
     * Primaries of trackGroups in group order; search and the recent list read from this.
     */
    public final ArrayList primaryTracks;
    /**
     * Every input track keyed by its own songId, in input order; playlists, wave-from ids and
     * track ids look tracks up here.
     */
    public final LinkedHashMap tracksById;
    /**
     * Every addressable node by id: the root node, the fixed home and root-list nodes, and each
     * child node registered at the end of the constructor.
     */
    public final LinkedHashMap nodesById;
    /**
     * Node id to its list of child nodes: playlists, albums, artists, per-artist albums and
     * folders.
     */
    public final LinkedHashMap childNodes;
    /**
     * Node id to the ordered tracks shown under it: liked, recent, playlists, albums, artists and
     * folders.
     */
    public final LinkedHashMap childTracks;
    /**
     * Four fixed entries; getChildren shows a prefix of them at a root-count id and the remainder
     * under a home offset id.
     */
    public final List homeNodes;
    public final List rootNodes;

    /**
     * list holds the tracks, list2 the liked ids as Numbers and list3 Playlist objects. The id
     * indexes must exist before the liked and playlist lookups, and child nodes go into nodesById
     * only after every childNodes entry is built.
     */
    public BrowseTree(List list, List list2, List list3) throws NoSuchAlgorithmException {
        Objects.requireNonNull(list);
        Objects.requireNonNull(list2);
        Objects.requireNonNull(list3);
        this.tracks = list;
        this.trackGroups = TrackGrouper.group(list, EmptyMaps.EMPTY);
        Iterable distinctGroups = TrackGrouper.groupDistinct(list, EmptyMaps.EMPTY);
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(distinctGroups, 10));
        Iterator it2 = distinctGroups.iterator();
        while (it2.hasNext()) {
            arrayList.add(((TrackCopies) it2.next()).primary);
        }
        this.distinctTracks = arrayList;
        // Every copy's id points at the primary track of its group.
        ArrayList arrayList2 = new ArrayList();
        Iterator it3 = this.trackGroups.iterator();
        while (it3.hasNext()) {
            TrackCopies trackCopies = (TrackCopies) it3.next();
            Iterable copies = trackCopies.copies;
            ArrayList idPairs = new ArrayList(CollectionSizes.sizeOrDefault(copies, 10));
            for (Song copy : (Iterable<Song>) copies) {
                idPairs.add(new MediaIdPair(copy.songId, trackCopies.primary));
            }
            ListUtil.addAllTo(idPairs, arrayList2);
        }
        // Built from (copy id, primary) pairs collected over all groups.
        this.tracksByAnyId = MapUtils.toMap(arrayList2);
        ArrayList arrayList3 = new ArrayList(CollectionSizes.sizeOrDefault(this.trackGroups, 10));
        Iterator it4 = this.trackGroups.iterator();
        while (it4.hasNext()) {
            arrayList3.add(((TrackCopies) it4.next()).primary);
        }
        this.primaryTracks = arrayList3;
        List arrayList4 = this.tracks;
        // Capacity derived from the track count, raised to at least 16.
        int B = MapUtils.mapCapacity(CollectionSizes.sizeOrDefault(arrayList4, 10));
        if (B < 16) {
            B = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(B);
        for (Object obj : arrayList4) {
            // A repeated songId overwrites the earlier track but keeps the first one's position,
            // because LinkedHashMap keeps insertion order on re-put.
            linkedHashMap.put(Long.valueOf(((Song) obj).songId), obj);
        }
        this.tracksById = linkedHashMap;
        this.nodesById = new LinkedHashMap();
        this.childNodes = new LinkedHashMap();
        this.childTracks = new LinkedHashMap();
        SortKeyHolder[] sortKeyHolderArr = new SortKeyHolder[4];
        NodeType n2 = NodeType.HOME;
        sortKeyHolderArr[0] = new SortKeyHolder("bones/home", n2, null, null, null, null, 60);
        NodeType n3 = NodeType.PLAYLISTS;
        sortKeyHolderArr[1] = new SortKeyHolder("bones/playlists", n3, null, null, null, null, 60);
        NodeType n4 = NodeType.ARTISTS;
        sortKeyHolderArr[2] = new SortKeyHolder("bones/artists", n4, null, null, null, null, 60);
        NodeType n5 = NodeType.ALBUMS;
        sortKeyHolderArr[3] = new SortKeyHolder("bones/albums", n5, null, null, null, null, 60);
        List listM = CollectionUtils.listOf(sortKeyHolderArr);
        this.homeNodes = listM;
        SortKeyHolder[] sortKeyHolderArr2 = new SortKeyHolder[4];
        NodeType n6 = NodeType.WAVE;
        sortKeyHolderArr2[0] = new SortKeyHolder("bones/wave", n6, null, null, null, null, 60);
        NodeType n7 = NodeType.LIKED;
        sortKeyHolderArr2[1] = new SortKeyHolder("bones/liked", n7, null, null, null, null, 60);
        NodeType n8 = NodeType.RECENT;
        sortKeyHolderArr2[2] = new SortKeyHolder("bones/recent", n8, null, null, null, null, 60);
        NodeType n9 = NodeType.FOLDERS;
        sortKeyHolderArr2[3] = new SortKeyHolder("bones/folders", n9, null, null, null, null, 60);
        List listM2 = CollectionUtils.listOf(sortKeyHolderArr2);
        this.rootNodes = listM2;
        NodeType n10 = NodeType.ROOT;
        // The root node is registered by id but belongs to neither fixed list.
        this.nodesById.put("bones/root", new SortKeyHolder("bones/root", n10, null, null, null, null, 60));
        // Both fixed lists are registered by id so getMediaItem can return them directly.
        for (Object obj1 : CollectionsJoin.plus(listM, listM2)) {
            SortKeyHolder sortKeyHolder = (SortKeyHolder) obj1;
            this.nodesById.put(sortKeyHolder.id, sortKeyHolder);
        }
        LinkedHashMap linkedHashMap2 = this.childTracks;
        Map trackById = this.tracksByAnyId;
        ArrayList arrayList5 = new ArrayList();
        Iterator it5 = list2.iterator();
        while (it5.hasNext()) {
            // Liked ids resolve through tracksByAnyId, so an id naming any copy yields the
            // primary; ids with no track are dropped.
            Song mediaIdPair = (Song) trackById.get(((Number) it5.next()).longValue());
            if (mediaIdPair != null) {
                arrayList5.add(mediaIdPair);
            }
        }
        HashSet hashSet = new HashSet();
        ArrayList arrayList6 = new ArrayList();
        for (Object obj2 : arrayList5) {
            // Keeps only the first occurrence of each primary's songId, in liked order: ids 7 and
            // 9 that are copies of one song give a single entry.
            if (hashSet.add(Long.valueOf(((Song) obj2).songId))) {
                arrayList6.add(obj2);
            }
        }
        linkedHashMap2.put("bones/liked", arrayList6);
        // Recent is primaryTracks sorted by SortComparator 18, cut to at most the first 50.
        this.childTracks.put("bones/recent", CollectionsJoin.take(CollectionsJoin.sortedWith(this.primaryTracks, new SortComparator((byte) 18)), 50));
        Map map = this.childNodes;
        ArrayList arrayList7 = new ArrayList(CollectionSizes.sizeOrDefault(list3, 10));
        Iterator it6 = list3.iterator();
        while (it6.hasNext()) {
            Playlist playlist = (Playlist) it6.next();
            // Each playlist node id is "bones/playlist/" joined with the playlist's id by
            // HashUtil.withPrefix.
            String strI = HashUtil.withPrefix(playlist.id, "bones/playlist/");
            Iterable c2 = playlist.trackIds;
            LinkedHashMap mediaIdPair2 = this.tracksById;
            ArrayList arrayList8 = new ArrayList();
            for (Number number : (Iterable<Number>) c2) {
                // Playlist entries resolve through tracksById, by the track's own id and not its
                // primary; unknown ids are skipped and repeats are kept.
                Song mediaIdPair3 = (Song) mediaIdPair2.get(number.longValue());
                if (mediaIdPair3 != null) {
                    arrayList8.add(mediaIdPair3);
                }
            }
            this.childTracks.put(strI, arrayList8);
            // Artwork comes from the first resolved track, or is null when no entry resolved.
            arrayList7.add(new SortKeyHolder(strI, NodeType.PLAYLIST, playlist.name, null, (Song) CollectionsJoin.firstOrNull(arrayList8), null, 40));
        }
        map.put("bones/playlists", arrayList7);
        Map map2 = this.childNodes;
        ArrayList arrayList9 = this.distinctTracks;
        // Groups distinct tracks by albumId; the LinkedHashMap keeps albums in first-seen order.
        LinkedHashMap trackById2 = new LinkedHashMap();
        Iterator it7 = arrayList9.iterator();
        while (it7.hasNext()) {
            Object next = it7.next();
            Long valueOfLongValue = ((Song) next).albumId;
            List mutableMap = (List) trackById2.get(valueOfLongValue);
            if (mutableMap == null) {
                mutableMap = new ArrayList();
                trackById2.put(valueOfLongValue, mutableMap);
            }
            mutableMap.add(next);
        }
        ArrayList arrayList10 = new ArrayList(trackById2.size());
        for (Map.Entry entry : (Set<Map.Entry>) trackById2.entrySet()) {
            long jLongValue = ((Number) entry.getKey()).longValue();
            List list4 = (List) entry.getValue();
            String strI2 = HashUtil.withPrefix(jLongValue, "bones/album/");
            // Each album's tracks are ordered by a three-level chained comparator.
            this.childTracks.put(strI2, CollectionsJoin.sortedWith(list4, new ThenComparator(new ThenComparator(new SortComparator((byte) 11), (byte) 0), (byte) 1)));
            // Title and artwork come from the first track in grouping order, not the sorted order.
            arrayList10.add(new SortKeyHolder(strI2, NodeType.ALBUM, ((Song) CollectionsJoin.first(list4)).album, null, (Song) CollectionsJoin.first(list4), null, 40));
        }
        map2.put("bones/albums", CollectionsJoin.sortedWith(arrayList10, new SortComparator((byte) 15)));
        Map map3 = this.childNodes;
        ArrayList arrayList11 = this.distinctTracks;
        // Groups distinct tracks by their normalized artist, so artists whose normalized forms are
        // equal share one node.
        LinkedHashMap songsByPath = new LinkedHashMap();
        Iterator it8 = arrayList11.iterator();
        while (it8.hasNext()) {
            Object next2 = it8.next();
            String strE = SortKeys.normalize(((Song) next2).artist);
            List mutableMap2 = (List) songsByPath.get(strE);
            if (mutableMap2 == null) {
                mutableMap2 = new ArrayList();
                songsByPath.put(strE, mutableMap2);
            }
            mutableMap2.add(next2);
        }
        ArrayList arrayList12 = new ArrayList(songsByPath.size());
        for (Map.Entry entry2 : (Set<Map.Entry>) songsByPath.entrySet()) {
            String str2 = (String) entry2.getKey();
            List list5 = (List) entry2.getValue();
            // The node id carries the encoded normalized key, not the displayed artist text.
            String strConcat = "bones/artist/".concat(SortKeys.encodeKey(str2));
            LinkedHashMap trackById3 = new LinkedHashMap();
            Iterator it9 = list5.iterator();
            while (it9.hasNext()) {
                Object next3 = it9.next();
                Long valueOfLongValue2 = ((Song) next3).albumId;
                List mutableMap3 = (List) trackById3.get(valueOfLongValue2);
                if (mutableMap3 == null) {
                    mutableMap3 = new ArrayList();
                    trackById3.put(valueOfLongValue2, mutableMap3);
                }
                mutableMap3.add(next3);
            }
            // The artist node lists all of that artist's tracks, ordered by SortKeys.sortTracks.
            this.childTracks.put(strConcat, SortKeys.sortTracks(list5));
            // Artists with more than one album also get per-album children.
            if (trackById3.size() > 1) {
                Map map4 = this.childNodes;
                ArrayList arrayList13 = new ArrayList(trackById3.size());
                for (Map.Entry entry3 : (Set<Map.Entry>) trackById3.entrySet()) {
                    long jLongValue2 = ((Number) entry3.getKey()).longValue();
                    List list6 = (List) entry3.getValue();
                    StringBuilder sb = new StringBuilder(strConcat);
                    sb.append("/album/");
                    sb.append(jLongValue2);
                    // Per-artist album ids look like "bones/artist/<key>/album/12", separate from
                    // the global "bones/album/12" node, so both track lists exist side by side.
                    String string = sb.toString();
                    this.childTracks.put(string, CollectionsJoin.sortedWith(list6, new ThenComparator(new ThenComparator(new SortComparator((byte) 11), (byte) 0), (byte) 1)));
                    arrayList13.add(new SortKeyHolder(string, NodeType.ALBUM, ((Song) CollectionsJoin.first(list6)).album, null, (Song) CollectionsJoin.first(list6), null, 40));
                }
                map4.put(strConcat, CollectionsJoin.sortedWith(arrayList13, new SortComparator((byte) 14)));
            }
            // The displayed title is the first track's raw artist, trimmed, rather than the
            // normalized key.
            arrayList12.add(new SortKeyHolder(strConcat, NodeType.ARTIST, StringsUtil.trim(((Song) CollectionsJoin.first(list5)).artist).toString(), null, (Song) CollectionsJoin.first(list5), null, 40));
        }
        map3.put("bones/artists", CollectionsJoin.sortedWith(arrayList12, new SortComparator((byte) 16)));
        Map map5 = this.childNodes;
        LinkedHashMap songsByFolder = new LinkedHashMap();
        // Folders group every input track, copies included, by getPathWithoutSeparators.
        Iterator it10 = this.tracks.iterator();
        while (it10.hasNext()) {
            Object next4 = it10.next();
            String pathWithoutSeparators = ((Song) next4).getPathWithoutSeparators();
            List mutableMap4 = (List) songsByFolder.get(pathWithoutSeparators);
            if (mutableMap4 == null) {
                mutableMap4 = new ArrayList();
                songsByFolder.put(pathWithoutSeparators, mutableMap4);
            }
            mutableMap4.add(next4);
        }
        ArrayList arrayList14 = new ArrayList(songsByFolder.size());
        for (Map.Entry entry4 : (Set<Map.Entry>) songsByFolder.entrySet()) {
            String str3 = (String) entry4.getKey();
            List list7 = (List) entry4.getValue();
            String strConcat2 = "bones/folder/".concat(SortKeys.encodeKey(str3));
            // Folder tracks are ordered by a four-level chained comparator.
            this.childTracks.put(strConcat2, CollectionsJoin.sortedWith(list7, new ThenComparator(new ThenComparator(new ThenComparator(new SortComparator((byte) 13), (byte) 6), (byte) 7), (byte) 8)));
            TrackFilter trackFilter = TrackFilter.INSTANCE;
            String strE2 = TrackFilter.extractRoot(str3);
            // Folder title is the path below its root, or the last path segment when that is blank.
            String folderTitle = StringsUtil.trimChar(StringsUtil.removePrefix(str3, strE2), '/');
            if (StringsUtil.isBlank(folderTitle)) {
                // With path a/b/c and root a, the title is b/c; when the root is the whole path,
                // the title is c.
                folderTitle = StringsUtil.substringAfterLast(str3, '/', str3);
            }
            Song firstSong = (Song) CollectionsJoin.first(list7);
            // The subtitle is the root, or the full path when the root is blank.
            String subtitle = StringsUtil.isBlank(strE2) ? str3 : strE2;
            arrayList14.add(new SortKeyHolder(strConcat2, NodeType.FOLDER, folderTitle, null, firstSong, subtitle, 8));
        }
        map5.put("bones/folders", CollectionsJoin.sortedWith(arrayList14, new SortComparator((byte) 17)));
        // Registers every child node by id last, once childNodes is complete; a later node with
        // the same id replaces an earlier one.
        List c4 = CollectionSizes.flatten(this.childNodes.values());
        LinkedHashMap linkedHashMap3 = this.nodesById;
        Iterator it11 = c4.iterator();
        while (it11.hasNext()) {
            SortKeyHolder sortKeyHolder2 = (SortKeyHolder) it11.next();
            linkedHashMap3.put(sortKeyHolder2.id, sortKeyHolder2);
        }
    }

    /**
     * Tries in order: root-count or playable ids, home offset ids, wave-from ids, the registered
     * node map, then track ids; returns null when none match. Root and home results are new nodes
     * built on each call.
     */
    public final SortKeyHolder getMediaItem(String str) {
        Objects.requireNonNull(str);
        if (SortKeys.parseRootCount(str) != null || str.equals("bones/root/playable")) {
            return new SortKeyHolder(str, NodeType.ROOT, null, null, null, null, 60);
        }
        if (SortKeys.parseHomeOffset(str) != null) {
            return new SortKeyHolder(str, NodeType.HOME, null, null, null, null, 60);
        }
        String str2;
        if (StringMatching.startsWith(str, "bones/wave-from/", false)) {
            str2 = str;
        } else {
            str2 = null;
        }
        Number waveTrackId;
        if (str2 != null) {
            // A non-numeric suffix gives null, so such an id falls through to the node map and
            // track-id lookups.
            waveTrackId = StringMatching.toLongOrNull(StringsUtil.removePrefix(str2, "bones/wave-from/"));
        } else {
            waveTrackId = null;
        }
        LinkedHashMap linkedHashMap = this.tracksById;
        if (waveTrackId != null) {
            // A numeric wave-from id whose track is unknown returns null without trying the node
            // map.
            Song song = (Song) linkedHashMap.get(waveTrackId.longValue());
            if (song != null) {
                return new SortKeyHolder(str, NodeType.WAVE_FROM, song.title, null, song, null, 40);
            }
        } else {
            SortKeyHolder sortKeyHolder = (SortKeyHolder) this.nodesById.get(str);
            if (sortKeyHolder != null) {
                return sortKeyHolder;
            }
            MediaIdPair mediaIdPairI = SortKeys.parseTrackId(str);
            if (mediaIdPairI != null) {
                // The second component of the parsed pair is the song id.
                Song song = (Song) linkedHashMap.get(((Number) mediaIdPairI.second).longValue());
                if (song != null) {
                    return new SortKeyHolder(str, NodeType.TRACK, song.title, song, null, null, 48);
                }
            }
        }
        return null;
    }

    /**
     * The query is prepared and split on spaces, and empty tokens are dropped. Each primary track
     * is checked against its normalized "title artist album" text. An empty query leaves no terms,
     * so every primary track matches. Results keep primaryTracks order.
     */
    public final ArrayList search(String str) {
        ArrayList arrayList = new ArrayList();
        Iterator it2 = StringsUtil.split(SortKeys.prepareQuery(str), new char[]{' '}).iterator();
        while (it2.hasNext()) {
            String str2 = (String) it2.next();
            if (str2.length() > 0) {
                arrayList.add(str2);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it3 = this.primaryTracks.iterator();
        while (it3.hasNext()) {
            Object next2 = it3.next();
            String strE = SortKeys.normalize(((Song) next2).title + " " + ((Song) next2).artist + " " + ((Song) next2).album);
            int size = arrayList.size();
            boolean z2 = true;
            // A track matches only when it contains every search term.
            for (int i2 = 0; i2 < size; i2++) {
                if (!StringsUtil.contains(strE, (String) arrayList.get(i2), false)) {
                    z2 = false;
                    break;
                }
            }
            if (z2) {
                arrayList2.add(next2);
            }
        }
        return arrayList2;
    }

    /**
     * The first two arguments go to SortKeys.page and must be at least 0 and above 0. Checks run
     * in a fixed order: root count, playable root, home offset, track id, child nodes, then track
     * lists. Returns null for an unknown id.
     */
    public final List getChildren(int i2, int i3, String str) {
        Objects.requireNonNull(str);
        if (i2 < 0 || i3 <= 0) {
            Preconditions.fail("Failed requirement.");
            return null;
        }
        Number numberK = SortKeys.parseRootCount(str);
        if (numberK != null) {
            int iIntValue = numberK.intValue();
            // At a root-count id of n, only the first n home nodes are shown.
            Iterable listS0 = CollectionsJoin.take(this.homeNodes, iIntValue);
            ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(listS0, 10));
            for (SortKeyHolder sortKeyHolder : (Iterable<SortKeyHolder>) listS0) {
                if (sortKeyHolder.type == NodeType.HOME) {
                    // The home node's id records how many entries the root already shows; with all
                    // four shown it stays plain "bones/home".
                    String str2 = iIntValue == 4 ? "bones/home" : HashUtil.withSuffix("bones/home/", iIntValue);
                    NodeType b = sortKeyHolder.type;
                    String strG = sortKeyHolder.title;
                    Song songD = sortKeyHolder.track;
                    Song songE = sortKeyHolder.artworkTrack;
                    String strF = sortKeyHolder.subtitle;
                    b.getClass();
                    strG.getClass();
                    // Copy of the home node under the new id, keeping type, title, track, artwork
                    // and subtitle.
                    sortKeyHolder = new SortKeyHolder(str2, b, strG, songD, songE, strF);
                }
                arrayList.add(sortKeyHolder);
            }
            return SortKeys.page(i2, i3, arrayList);
        }
        if (str.equals("bones/root/playable")) {
            // The playable root offers only the wave node.
            return SortKeys.page(i2, i3, CollectionUtils.listOfSingle(MapUtils.getValue("bones/wave", this.nodesById)));
        }
        Number numberV = SortKeys.parseHomeOffset(str);
        if (numberV != null) {
            int iIntValue2 = numberV.intValue();
            // A home offset of n lists the four root-list nodes followed by the home nodes after
            // the first n.
            return SortKeys.page(i2, i3, CollectionsJoin.plus(this.rootNodes, CollectionsJoin.drop(this.homeNodes, iIntValue2)));
        }
        MediaIdPair mediaIdPairI = SortKeys.parseTrackId(str);
        if (mediaIdPairI != null) {
            long jLongValue = ((Number) mediaIdPairI.second).longValue();
            // A track id's only child is a wave-from node seeded by that track; an unknown track
            // gives null.
            Song song = (Song) this.tracksById.get(jLongValue);
            if (song == null) {
                return null;
            }
            return SortKeys.page(i2, i3, CollectionUtils.listOfSingle(new SortKeyHolder(HashUtil.withPrefix(jLongValue, "bones/wave-from/"), NodeType.WAVE_FROM, song.title, null, song, null, 40)));
        }
        List list = (List) this.childNodes.get(str);
        if (list != null) {
            return SortKeys.page(i2, i3, list);
        }
        List cachedChildren = getCachedChildren(str);
        if (cachedChildren != null) {
            // Paging happens before wrapping, so only the requested page of tracks becomes nodes.
            Iterable<Song> iterableG = SortKeys.page(i2, i3, cachedChildren);
            ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeOrDefault(iterableG, 10));
            for (Song song2 : iterableG) {
                long songId = song2.songId;
                Base64.Encoder encoderWithoutPadding = Base64.getUrlEncoder().withoutPadding();
                byte[] bytes = str.getBytes(TextCharsets.DEFAULT);
                // Each track node id holds the parent id in URL-safe unpadded Base64 plus the song
                // id, so the id records both where the track was listed and which track it is.
                arrayList2.add(new SortKeyHolder("bones/track/" + encoderWithoutPadding.encodeToString(bytes) + "/" + songId, NodeType.TRACK, song2.title, song2, null, null, 48));
            }
            return arrayList2;
        }
        return null;
    }

    /**
     * Returns the stored track list for the id if there is one. For "bones/search/" ids it decodes
     * the rest with SortKeys.decodeKey and runs search; an undecodable key gives null. Search
     * results are computed on each call and not stored.
     */
    public final List getCachedChildren(String str) {
        List list = (List) this.childTracks.get(str);
        if (list != null) {
            return list;
        }
        if (StringMatching.startsWith(str, "bones/search/", false)) {
            String strN = SortKeys.decodeKey(StringsUtil.removePrefix(str, "bones/search/"));
            if (strN != null) {
                return search(strN);
            }
        }
        return null;
    }

    /**
     * True when the second string is null or blank; otherwise true only when both normalize to
     * equal strings.
     */
    public static final boolean matches(String str, String str2) {
        return str2 == null || StringsUtil.isBlank(str2) || SortKeys.normalize(str).equals(SortKeys.normalize(str2));
    }
}
