package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * Applies a remapped version of the current queue to the player, leaving the items up to the
 * first changed position untouched.
 */
class PlaylistSnapshotSync(private val s: QueueController) {
    suspend operator fun invoke() {
        val selectedIds = s.selectedIds
        val excluded = s.excluded
        val isPending = s.isPending
        val isBusy = s.isBusy
        val player = s.player

        yield()
        // Wait until neither update is in progress, polling every 50 ms.
        while (isBusy() || isPending()) {
            delay(50)
        }

        // Stop when there is no snapshot to remap against; the reference kept here is compared
        // again after remapping.
        val snapshot = s.snapshot ?: return
        val items = s.currentItems()
        if (items.isEmpty()) {
            s.resetSync()
            return
        }

        // An empty queue or one holding no tracked items resets the sync state instead of
        // remapping.
        if (items.none { s.isTracked(it) }) {
            s.resetSync()
            return
        }
        // Skip the sync while the current item is untracked, without resetting.
        if (!s.isTracked(player.currentItem())) return

        val initialPosition = player.currentIndex()
        val initialUnshuffled = s.isDirty
        val initialExcluded = excluded.toSet()
        val initialIsPlaylist = selectedIds()

        // Remapping runs on syncContext, so the queue may change meanwhile; every captured value
        // below is rechecked before applying.
        val mapped = withContext(
            s.syncContext,
            QueueRemapTask(s, snapshot, items, initialPosition, initialUnshuffled, initialExcluded, initialIsPlaylist, null)
        )

        // Snapshot değişmiş olabilir -> uygula etme.
        if (s.snapshot !== snapshot) return
        if (QueueController.idsOf(items) != QueueController.idsOf(s.currentItems())) return
        if (initialPosition != player.currentIndex()) return
        if (initialIsPlaylist != selectedIds()) return
        if (isBusy() || isPending()) return

        // These flags are set only after all rechecks pass; isSyncing is always cleared in the
        // finally block.
        s.isDirty = false
        s.pendingUpdate = null
        s.isSyncing = true

        // Items up to and including the current position are never replaced, so playback is not
        // interrupted.
        var firstCommonIndex = initialPosition + 1
        try {
            val common = kotlin.math.min(items.size, mapped.size)
            while (firstCommonIndex < common) {
                val a = items[firstCommonIndex]
                val b = mapped[firstCommonIndex]
                if (QueueController.contentKey(a) != QueueController.contentKey(b)) break
                firstCommonIndex++
            }

            // Nothing is replaced when both lists match from the current position to their ends.
            if (firstCommonIndex < items.size || firstCommonIndex < mapped.size) {
                /*
                 * Replace only the portion from the first differing item on with the mapped list.
                 */
                player.replaceItems(firstCommonIndex, items.size, mapped.drop(firstCommonIndex))
            }

            // The mapped list grew: move the items more than 20 positions behind the current one
            // out of the player and record their ids in the snapshot.
            if (mapped.size > items.size && initialPosition > 20) {
                // Example: initialPosition 25 removes items 0 to 4, adds their numeric ids to
                // trackIds and raises offset by 5. Non-numeric ids are dropped from the record.
                val absoluteStartIndex = initialPosition - 20
                val removedIds = items
                    .take(absoluteStartIndex)
                    .mapNotNull { m -> m.id.toLongOrNull() }
                s.snapshot = snapshot.copy(
                    trackIds = snapshot.trackIds + removedIds,
                    offset = snapshot.offset + initialPosition - 20,
                )
                player.removeItems(0, absoluteStartIndex)
            }
        } finally {
            // Snapshot'a göre excluded set'ini güncelle.
            val synced = s.currentItems()
            s.lastSyncedItems = synced
            // Even after a failed apply, ids no longer in the player are pruned from excluded.
            excluded.retainAll(QueueController.idsOf(synced).toSet())
            s.isSyncing = false
        }
    }
}
