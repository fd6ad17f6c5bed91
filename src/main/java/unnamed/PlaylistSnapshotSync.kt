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
        val selectedIds = { s.dislikedIds }
        val excluded = s.pinnedOccurrences
        val isPending = s::isPending
        val isBusy = s::isBusy
        val player = s.player

        yield()
        // Wait until neither update is in progress, polling every 50 ms.
        while (isBusy() || isPending()) {
            delay(50)
        }

        // Stop when there is no snapshot to remap against; the reference kept here is compared
        // again after remapping.
        val snapshot = s.state ?: return
        val items = s.snapshotOccurrences()
        if (items.isEmpty()) {
            s.reset()
            return
        }

        // An empty queue or one holding no tracked items resets the sync state instead of
        // remapping.
        if (items.none { s.belongsToSession(it) }) {
            s.reset()
            return
        }
        // Skip the sync while the current item is untracked, without resetting.
        if (!s.belongsToSession(player.currentMediaItem)) return

        val initialPosition = player.currentMediaItemIndex
        val initialUnshuffled = s.pendingRefresh
        val initialExcluded = excluded.toSet()
        val initialIsPlaylist = selectedIds()

        // Remapping runs on syncContext, so the queue may change meanwhile; every captured value
        // below is rechecked before applying.
        // QueueRefiller computes the remapped queue without suspending, so its body runs directly.
        @Suppress("UNCHECKED_CAST")
        val mapped = withContext(s.ioContext) {
            QueueRefiller(s, snapshot, ArrayList(items), initialPosition, initialUnshuffled, initialExcluded, initialIsPlaylist, null)
                .invokeSuspend(Unit) as List<MediaItem>
        }

        // Snapshot değişmiş olabilir -> uygula etme.
        if (s.state !== snapshot) return
        if (QueueController.occurrenceKeys(items) != QueueController.occurrenceKeys(s.snapshotOccurrences())) return
        if (initialPosition != player.currentMediaItemIndex) return
        if (initialIsPlaylist != selectedIds()) return
        if (isBusy() || isPending()) return

        // These flags are set only after all rechecks pass; isSyncing is always cleared in the
        // finally block.
        s.pendingRefresh = false
        s.pendingOccurrence = null
        s.restoring = true

        // Items up to and including the current position are never replaced, so playback is not
        // interrupted.
        var firstCommonIndex = initialPosition + 1
        try {
            val common = kotlin.math.min(items.size, mapped.size)
            while (firstCommonIndex < common) {
                val a = items[firstCommonIndex]
                val b = mapped[firstCommonIndex]
                if (QueueController.occurrenceKey(a) != QueueController.occurrenceKey(b)) break
                firstCommonIndex++
            }

            // Nothing is replaced when both lists match from the current position to their ends.
            if (firstCommonIndex < items.size || firstCommonIndex < mapped.size) {
                /*
                 * Replace only the portion from the first differing item on with the mapped list.
                 */
                player.removeMediaItems(firstCommonIndex, items.size)
                player.addMediaItems(firstCommonIndex, mapped.drop(firstCommonIndex))
            }

            // The mapped list grew: move the items more than 20 positions behind the current one
            // out of the player and record their ids in the snapshot.
            if (mapped.size > items.size && initialPosition > 20) {
                // Example: initialPosition 25 removes items 0 to 4, adds their numeric ids to
                // trackIds and raises offset by 5. Non-numeric ids are dropped from the record.
                val absoluteStartIndex = initialPosition - 20
                val removedIds = items
                    .take(absoluteStartIndex)
                    .mapNotNull { m -> m.mediaId.toLongOrNull() }
                s.state = snapshot.copy(
                    played = snapshot.played + removedIds,
                    offset = snapshot.offset + initialPosition - 20,
                )
                player.removeMediaItems(0, absoluteStartIndex)
            }
        } finally {
            // Snapshot'a göre excluded set'ini güncelle.
            val synced = s.snapshotOccurrences()
            s.currentItems = synced
            // Even after a failed apply, ids no longer in the player are pruned from excluded.
            excluded.retainAll(QueueController.occurrenceKeys(synced).toSet())
            s.restoring = false
        }
    }
}
