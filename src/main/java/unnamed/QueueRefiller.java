/*
 * Rebuilds a play queue inside a coroutine block. It drops excluded songs from the loaded ranking
 * entries and from the part of the queue after the anchor, can reorder upcoming session items by
 * choosing each slot's song through ComposeHelpers.pickSongs, and appends new picks when few items
 * follow the anchor. LoadResult supplies entries, an alias map onto canonical ids, last positions,
 * played ids, a seed and an offset, and most id comparisons resolve aliases first. The reorder is
 * undone in favour of the filtered order if it changes item counts or repeats a song too soon.
 * invoke builds a fresh instance through create and runs invokeSuspend at once, returning the
 * resulting list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;

public final class QueueRefiller extends SuspendBlock implements BinaryAction {
    /**
     * Current queue items in order; positions in this list are the slots compared against anchor.
     */
    public final ArrayList candidates;
    public final LoadResult state;
    public final QueueController controller;
    /**
     * Raw song ids to drop. They are aliased before filtering entries and queue items, but
     * compared unaliased when choosing reorderable slots.
     */
    public final Set excludedIds;
    /**
     * Occurrence keys whose queue items are never moved by the reorder.
     */
    public final Set excluded;
    /**
     * Items at positions up to anchor are kept as they are; filtering applies only after it, and
     * reordering starts at anchor + 2.
     */
    public final int anchor;
    /**
     * Enables the reorder pass.
     */
    public final boolean expanding;

    public QueueRefiller(QueueController queueController, LoadResult loadResult, ArrayList arrayList, int anchor, boolean expanding, Set set, Set set2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.controller = queueController;
        this.state = loadResult;
        this.candidates = arrayList;
        this.anchor = anchor;
        this.expanding = expanding;
        this.excluded = set;
        this.excludedIds = set2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.throwOnFailure(obj);
        QueueController queueController = this.controller;
        RandomSource randomSource = queueController.emptyState;
        Iterable iterable = this.excludedIds;
        // Canonical excluded ids: each raw id is replaced by its alias when the map has one, so
        // raw id 7 with alias 3 excludes 3.
        HashSet hashSet = new HashSet();
        LoadResult loadResult = this.state;
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            long rawId = ((Number) it.next()).longValue();
            Long l = (Long) loadResult.aliases.get(rawId);
            hashSet.add(l != null ? l : Long.valueOf(rawId));
        }
        Iterable entries = loadResult.entries;
        SeedProfile seed = loadResult.seed;
        int offset = loadResult.offset;
        Map map = loadResult.aliases;
        ArrayList arrayList = new ArrayList();
        // Drops loaded entries whose song id is in the canonical excluded set; the entry's own id
        // is checked as it stands, without aliasing.
        for (Object obj2 : entries) {
            MediaIdPair mediaIdPair = (MediaIdPair) obj2;
            if (!hashSet.contains(((Song) mediaIdPair.first).songId)) {
                arrayList.add(obj2);
            }
        }
        // A copy of the load result that differs only in its entries; its size later sets the
        // recency windows.
        LoadResult filteredResult = LoadResult.copy(loadResult, arrayList, null, null, null, null, null, null, 0.0d, null, 0, null, null, 32766);
        List mediaItems = filteredResult.entries;
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = this.candidates;
        int candidateCount = arrayList3.size();
        int position = 0;
        int index = 0;
        // Filters the candidate queue into arrayList2: positions up to anchor pass untouched, and
        // later items are dropped when their parsed and aliased media id is excluded.
        while (position < candidateCount) {
            Object next = arrayList3.get(position);
            position++;
            int nextIndex = index + 1;
            // index counts up from zero, so it can only go negative through int overflow.
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            MediaItem queueEntry = (MediaItem) next;
            if (index > this.anchor) {
                Long resolvedId = null;
                // A media id that does not parse as a long leaves resolvedId null for the lookup.
                Number number = StringParsing.toLongOrNull(queueEntry.mediaId);
                if (number != null) {
                    long id = number.longValue();
                    Long alias = (Long) map.get(id);
                    if (alias != null) {
                        id = alias;
                    }
                    resolvedId = id;
                }
                if (!CollectionsJoin.containsElement(hashSet, resolvedId)) {
                    arrayList2.add(next);
                }
            } else {
                arrayList2.add(next);
            }
            index = nextIndex;
        }
        // arrayList4 is the working result; arrayList2 keeps the filtered order for comparisons
        // and as the fallback.
        ArrayList arrayList4 = new ArrayList(arrayList2);
        if (this.expanding) {
            // Replace upcoming session items with ranked picks.
            kotlin.ranges.IntRange upcoming = Checks.until(this.anchor + 2, arrayList2.size());
            // Slots start at anchor + 2, so the item right after the anchor never moves. A slot
            // qualifies when its item belongs to the session, its occurrence key is not excluded
            // and its parsed id is not among the raw excluded ids.
            ArrayList arrayList5 = new ArrayList();
            Iterator it3 = upcoming.iterator();
            while (true) {
                kotlin.collections.IntIterator intIterator = (kotlin.collections.IntIterator) it3;
                if (!intIterator.hasNext()) {
                    break;
                }
                Object next2 = intIterator.next();
                int slot = ((Number) next2).intValue();
                if (queueController.belongsToSession((MediaItem) arrayList2.get(slot))) {
                    Object key = QueueController.occurrenceKey((MediaItem) arrayList2.get(slot));
                    if (!this.excluded.contains(key)) {
                        String mediaId = ((MediaItem) arrayList2.get(slot)).mediaId;
                        if (!CollectionsJoin.containsElement(iterable, StringParsing.toLongOrNull(mediaId))) {
                            arrayList5.add(next2);
                        }
                    }
                }
            }
            // The pool holds the cached Song of each qualifying item, weighted by its occurrence
            // index or 1.0 when it has none; items missing from the cache add nothing to the pool,
            // but their slot is still processed.
            ArrayList arrayList6 = new ArrayList();
            for (Object slotObject : arrayList5) {
                int slot = ((Number) slotObject).intValue();
                Song song = (Song) queueController.itemCache.get(((MediaItem) arrayList2.get(slot)).mediaId);
                MediaIdPair mediaIdPair2 = null;
                if (song != null) {
                    Double d = (Double) queueController.occurrenceIndex.get(song.songId);
                    mediaIdPair2 = new MediaIdPair(song, d != null ? d.doubleValue() : 1.0);
                }
                if (mediaIdPair2 != null) {
                    arrayList6.add(mediaIdPair2);
                }
            }
            LoadResult sessionResult = LoadResult.copy(filteredResult, arrayList6, null, null, null, null, null, null, 0.0d, null, 0, null, null, 32766);
            ArrayList pool = CollectionsJoin.toMutableList(sessionResult.entries);
            // arrayList8 holds the items still free to place; a picked Song is matched back to one
            // of them by comparing its id, as text, with the media id.
            ArrayList arrayList7 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList5, 10));
            for (Object slotObject : arrayList5) {
                arrayList7.add((MediaItem) arrayList2.get(((Number) slotObject).intValue()));
            }
            ArrayList arrayList8 = new ArrayList(arrayList7);
            // Slots are filled in ascending order, and each later slot sees the replacements
            // already written into arrayList4 as part of its history.
            for (Object slotObject : arrayList5) {
                int slot = ((Number) slotObject).intValue();
                // History for this slot: the songs before it in the working queue.
                Iterable before = CollectionsJoin.take(arrayList4, slot);
                ArrayList arrayList9 = new ArrayList(CollectionSizes.sizeOrDefault(before, 10));
                for (Object item : before) {
                    arrayList9.add(queueController.songFor((MediaItem) item));
                }
                int start = slot + 1;
                // Up to three following positions, capped at the last index and excluding slots
                // that are themselves being reordered; their trimmed, lowercased artists go into
                // nextArtists. Example: slot 6 in a queue of 8 looks at position 7 only.
                kotlin.ranges.IntProgression ahead = kotlin.ranges.IntProgression.Companion.fromClosedRange(start, Math.min(slot + 4, arrayList2.size() - 1), 1);
                ArrayList arrayList10 = new ArrayList();
                Iterator it8 = ahead.iterator();
                while (true) {
                    kotlin.collections.IntIterator intIterator2 = (kotlin.collections.IntIterator) it8;
                    if (!intIterator2.hasNext()) {
                        break;
                    }
                    Object next3 = intIterator2.next();
                    if (!arrayList5.contains(((Number) next3).intValue())) {
                        arrayList10.add(next3);
                    }
                }
                ArrayList arrayList11 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList10, 10));
                for (Object aheadObject : arrayList10) {
                    Song songAhead = queueController.songFor((MediaItem) arrayList2.get(((Number) aheadObject).intValue()));
                    String artist = StringsUtil.trim(songAhead.artist).toString().toLowerCase(Locale.ROOT);
                    arrayList11.add(artist);
                }
                Set nextArtists = CollectionsJoin.toSet(arrayList11);
                // Later fixed positions passed to pickSongs, limited to those where offset +
                // position is at most 20.
                kotlin.ranges.IntRange later = Checks.until(start, arrayList2.size());
                ArrayList arrayList12 = new ArrayList();
                Iterator it10 = later.iterator();
                while (true) {
                    kotlin.collections.IntIterator intIterator3 = (kotlin.collections.IntIterator) it10;
                    if (!intIterator3.hasNext()) {
                        break;
                    }
                    Object next4 = intIterator3.next();
                    int laterSlot = ((Number) next4).intValue();
                    if (!arrayList5.contains(laterSlot) && offset + laterSlot <= 20) {
                        arrayList12.add(next4);
                    }
                }
                ArrayList arrayList13 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList12, 10));
                for (Object laterObject : arrayList12) {
                    arrayList13.add(queueController.songFor((MediaItem) arrayList2.get(((Number) laterObject).intValue())));
                }
                // Artists of the four songs just before the slot.
                Iterable lastFour = CollectionsJoin.takeLast(4, arrayList9);
                ArrayList arrayList14 = new ArrayList(CollectionSizes.sizeOrDefault(lastFour, 10));
                for (Object songObject : lastFour) {
                    String artist2 = StringsUtil.trim(((Song) songObject).artist).toString().toLowerCase(Locale.ROOT);
                    arrayList14.add(artist2);
                }
                Set recentArtists = CollectionsJoin.toSet(arrayList14);
                // Recency window: half the filtered entry count, capped at 30, so 50 entries give
                // 25.
                int iMin = Math.min(30, mediaItems.size() / 2);
                Iterable recentSongs = CollectionsJoin.takeLast(iMin, arrayList9);
                ArrayList arrayList15 = new ArrayList(CollectionSizes.sizeOrDefault(recentSongs, 10));
                for (Object songObject : recentSongs) {
                    Song recentSong = (Song) songObject;
                    Long l3 = (Long) map.get(recentSong.songId);
                    arrayList15.add(Long.valueOf(l3 != null ? l3.longValue() : recentSong.songId));
                }
                Set recentIds = CollectionsJoin.toSet(arrayList15);
                // Keeps pool songs that are not in the recent window and whose last recorded
                // position is more than iMin behind offset + slot. A song with no recorded
                // position uses -1073741824 and passes as long as offset + slot stays under
                // 1073741823. Example: offset 5, slot 10, last position 8 and iMin 10 give a gap
                // of 7, so that song is rejected.
                ArrayList arrayList16 = new ArrayList();
                int poolSize = pool.size();
                int poolIndex = 0;
                while (poolIndex < poolSize) {
                    Object pairObject = pool.get(poolIndex);
                    poolIndex++;
                    MediaIdPair mediaIdPair3 = (MediaIdPair) pairObject;
                    Long l4 = (Long) map.get(((Song) mediaIdPair3.first).songId);
                    long resolvedId;
                    if (l4 != null) {
                        resolvedId = l4;
                    } else {
                        resolvedId = ((Song) mediaIdPair3.first).songId;
                    }
                    if (!recentIds.contains(resolvedId)) {
                        Integer num = (Integer) loadResult.lastPositions.get(resolvedId);
                        if (offset + slot - (num != null ? num.intValue() : -1073741824) > iMin) {
                            arrayList16.add(pairObject);
                        }
                    }
                }
                // With no eligible candidate, the slot keeps its original item.
                if (!arrayList16.isEmpty()) {
                    // Prefers candidates whose artist matches neither the recent nor the following
                    // artists, and falls back to every eligible candidate when none is left.
                    ArrayList arrayList17 = new ArrayList();
                    for (Object pairObject : arrayList16) {
                        MediaIdPair mediaIdPair4 = (MediaIdPair) pairObject;
                        Set setC = kotlin.collections.CollectionsKt.union(recentArtists, nextArtists);
                        String lowerCase = StringsUtil.trim(((Song) mediaIdPair4.first).artist).toString().toLowerCase(Locale.ROOT);
                        if (!setC.contains(lowerCase)) {
                            arrayList17.add(pairObject);
                        }
                    }
                    if (arrayList17.isEmpty()) {
                        arrayList17 = arrayList16;
                    }
                    // The artist-filtered list is used only when there is no seed; with a seed,
                    // all eligible candidates go to pickSongs, which then receives nextArtists
                    // instead of an empty set.
                    ArrayList arrayList18 = seed == null ? arrayList17 : arrayList16;
                    EmptyItems emptyItems = EmptyItems.INSTANCE;
                    // Requests one song for this slot, passing its history and the later songs;
                    // this copy also puts EmptyItems in its second field.
                    Song chosen = (Song) CollectionsJoin.firstOrNull(ComposeHelpers.INSTANCE.pickSongs(LoadResult.copy(sessionResult, arrayList18, emptyItems, null, null, null, null, null, 0.0d, null, 0, null, null, 32764), arrayList9, 1, randomSource, arrayList13, seed == null ? EmptySet.INSTANCE : nextArtists, 384));
                    if (chosen != null) {
                        long chosenId = chosen.songId;
                        int size8 = arrayList8.size();
                        int i11 = 0;
                        MediaItem replacement;
                        // Finds the first remaining item whose media id equals the chosen id as
                        // text; if none matches, Failures.noSuchElement is called and the block
                        // returns null.
                        do {
                            if (i11 >= size8) {
                                Failures.noSuchElement("Collection contains no element matching the predicate.");
                                return null;
                            }
                            Object entryObject = arrayList8.get(i11);
                            i11++;
                            replacement = (MediaItem) entryObject;
                        } while (!ObjectUtils.areEqual(replacement.mediaId, String.valueOf(chosenId)));
                        // Writes the pick into the slot and removes it from both remaining lists,
                        // taking the first pool entry with a matching song id, so it is not
                        // offered again.
                        arrayList4.set(slot, replacement);
                        arrayList8.remove(replacement);
                        int found = -1;
                        int size9 = pool.size();
                        for (int i13 = 0; i13 < size9; i13++) {
                            if (((Song) ((MediaIdPair) pool.get(i13)).first).songId == chosenId) {
                                found = i13;
                                break;
                            }
                        }
                        pool.remove(found);
                    }
                }
            }
        }
        // Validation of the working queue, using the same recency window as the reorder.
        int iMin2 = Math.min(30, mediaItems.size() / 2);
        // Counts per occurrence key must match between the working queue and the filtered order,
        // so a reorder that duplicated or lost an item is undone.
        ArrayList keys = new ArrayList(QueueController.occurrenceKeys(arrayList4));
        Map mapQ = kotlin.collections.GroupingKt.eachCount(new KeyGrouping(keys, (byte) 3));
        ArrayList keys2 = new ArrayList(QueueController.occurrenceKeys(arrayList2));
        restore:
        {
            if (ObjectUtils.areEqual(mapQ, kotlin.collections.GroupingKt.eachCount(new KeyGrouping(keys2, (byte) 2)))) {
                // Checks every position after the anchor: if any earlier item within iMin2
                // positions resolves to the same aliased id, the working queue is reset to the
                // filtered order. Example: with iMin2 10, position 15 is compared with positions 5
                // to 14.
                kotlin.ranges.IntRange tail = Checks.until(this.anchor + 1, arrayList4.size());
                if (!((Object) tail instanceof Collection) || !((Collection) (Object) tail).isEmpty()) {
                    Iterator it17 = tail.iterator();
                    scan:
                    while (true) {
                        kotlin.collections.IntIterator intIterator4 = (kotlin.collections.IntIterator) it17;
                        if (!intIterator4.hasNext()) {
                            // No repeat anywhere, so the reordered queue is kept.
                            break restore;
                        }
                        int iNextInt = intIterator4.nextInt();
                        String mediaId3 = ((MediaItem) arrayList4.get(iNextInt)).mediaId;
                        Number number3 = StringParsing.toLongOrNull(mediaId3);
                        Long currentId;
                        if (number3 != null) {
                            long id = number3.longValue();
                            Long alias = (Long) map.get(id);
                            if (alias != null) {
                                id = alias;
                            }
                            currentId = id;
                        } else {
                            currentId = null;
                        }
                        int from = iNextInt - iMin2;
                        if (from < 0) {
                            from = 0;
                        }
                        List recent = arrayList4.subList(from, iNextInt);
                        // An empty window, as at position 0, has nothing to compare.
                        if (recent != null && recent.isEmpty()) {
                            continue;
                        }
                        Iterator it18 = recent.iterator();
                        Long previousId;
                        do {
                            if (!it18.hasNext()) {
                                continue scan;
                            }
                            String mediaId4 = ((MediaItem) it18.next()).mediaId;
                            Number number4 = StringParsing.toLongOrNull(mediaId4);
                            if (number4 != null) {
                                long id = number4.longValue();
                                Long alias = (Long) map.get(id);
                                if (alias != null) {
                                    id = alias;
                                }
                                previousId = id;
                            } else {
                                previousId = null;
                            }
                        } while (!ObjectUtils.areEqual(previousId, currentId));
                        // A repeat was found; leaving the scan falls into the reset below.
                        break;
                    }
                    // A song repeats too soon: fall back to the unshuffled order.
                    arrayList4.clear();
                    arrayList4.addAll(arrayList2);
                }
            } else {
                arrayList4.clear();
                arrayList4.addAll(arrayList2);
            }
        }
        // Top-up runs when three or fewer filtered items follow the anchor; with anchor 5 and 9
        // items, 3 follow, so it runs.
        if ((arrayList2.size() - this.anchor) - 1 <= 3) {
            ArrayList arrayList19 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList4, 10));
            for (Object entryObject : arrayList4) {
                arrayList19.add(queueController.songFor((MediaItem) entryObject));
            }
            ArrayList arrayList20 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList4, 10));
            for (Object entryObject : arrayList4) {
                arrayList20.add(queueController.songFor((MediaItem) entryObject));
            }
            Map map2 = filteredResult.aliases;
            int size = mediaItems.size();
            Set set = filteredResult.played;
            ArrayList arrayList21 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList20, 10));
            for (Object songObject : arrayList20) {
                arrayList21.add(Long.valueOf(((Song) songObject).songId));
            }
            Iterable iterableC = kotlin.collections.CollectionsKt.union(set, arrayList21);
            // Canonical ids of every song already played or now in the working queue.
            HashSet hashSet2 = new HashSet();
            for (Object idObject : iterableC) {
                long id = ((Number) idObject).longValue();
                Long l8 = (Long) map2.get(id);
                hashSet2.add(l8 != null ? l8 : Long.valueOf(id));
            }
            // count is how many filtered entries are neither played nor queued, after aliasing.
            int count;
            if (mediaItems.isEmpty()) {
                count = 0;
            } else {
                count = 0;
                for (Object pairObject : mediaItems) {
                    MediaIdPair mediaIdPair5 = (MediaIdPair) pairObject;
                    Long l9 = (Long) map2.get(((Song) mediaIdPair5.first).songId);
                    if (!hashSet2.contains(l9 != null ? l9.longValue() : ((Song) mediaIdPair5.first).songId) && ++count < 0) {
                        CollectionUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
            // Songs to add: the larger of count and size minus the recency window minus 3, clamped
            // to between 1 and 30. Example: size 40 and count 5 give max(5, 17) = 17.
            int iMax2 = Math.max(count, (size - Math.min(30, size / 2)) - 3);
            // History for pickSongs is the whole working queue, so new picks are made with every
            // queued song in view.
            ArrayList ranked = ComposeHelpers.INSTANCE.pickSongs(filteredResult, arrayList19, Math.min(30, iMax2 < 1 ? 1 : iMax2), randomSource, null, null, 368);
            ArrayList arrayList22 = new ArrayList(CollectionSizes.sizeOrDefault(ranked, 10));
            for (Object songObject : ranked) {
                // Each pick becomes a session-tagged MediaItem appended after the existing queue.
                arrayList22.add(queueController.tagWithSession(MediaItemMapper.fromSong((Song) songObject, null, null)));
            }
            arrayList4.addAll(arrayList22);
        }
        return arrayList4;
    }

    /**
     * Runs synchronously: a new instance bound to the given continuation executes invokeSuspend
     * straight away.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        return ((QueueRefiller) create((kotlin.coroutines.Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Copies every captured field into a new instance that carries the supplied continuation.
     */
    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object obj) {
        return new QueueRefiller(this.controller, this.state, this.candidates, this.anchor, this.expanding, this.excluded, this.excludedIds, continuation);
    }
}
