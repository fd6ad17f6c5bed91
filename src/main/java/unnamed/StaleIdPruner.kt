/*
 * Checks the given ids against the stored liked ids, then takes one of two write paths: playlist
 * records for each id plus a sync entry, or folder-rule records for each id.
 */
package unnamed

import dev.bones.player.data.db.BonesDatabase

object StaleIdPruner {
    public suspend fun prune(bonesDatabase: Repository, staleIds: Set<Long>, lastSyncTimestamp: Long) {
        // The set is built once, so each membership test in the check below is a hash lookup.
        val existingIds = ((bonesDatabase.database as BonesDatabase).likesDao().likedIds() as Iterable<*>).toSet()
        // None of the given ids is stored yet: handle them one by one, then record the sync time
        if (staleIds.none { it in existingIds }) {
            for (playlistId in staleIds) {
                val playlistDao = (bonesDatabase.database as BonesDatabase).playlistDao()
                hr3.C(playlistDao.database, false, true, RecordStencil(playlistId, 4))
            }
            // Also runs when staleIds is empty, because none() is true for an empty set, so the
            // sync entry is still written.
            val folderRuleDao = (bonesDatabase.database as BonesDatabase).folderRuleDao()
            hr3.C(folderRuleDao.database, false, true, DaoEntityAction(folderRuleDao, SyncEntry(lastSyncTimestamp, System.currentTimeMillis()), 29))
            return
        }
        // Reached only when at least one id is already liked; no sync entry is written on this
        // path.
        for (sharedUrlId in staleIds) {
            val folderRuleDao2 = (bonesDatabase.database as BonesDatabase).folderRuleDao()
            hr3.C(folderRuleDao2.database, false, true, RecordStencil(sharedUrlId, 5))
        }
    }
}
