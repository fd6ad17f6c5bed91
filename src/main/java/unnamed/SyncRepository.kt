/*
 * Runs every operation as an hr3.C or hr3.B call on scope with a statement or transaction object.
 * The members wrap single statements, and the companion functions combine them into multi-step
 * updates of a record's indexed entries. Several of these read the entries with loadIds first and
 * call deleteById only on a change or a match. The companion Mutex is shared by all instances.
 */
package unnamed

import java.time.LocalDate
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SyncRepository(
    val scope: DatabaseBase
) {
    val database: DatabaseBase get() = scope
    val primaryQueue = EntryAdapter(8)
    val secondaryQueue = EntryAdapter(9)

    suspend fun enqueueBatch(list: ArrayList<ListItem>) {
        hr3.C(scope, false, true, DaoStatement(this, list, 15))
    }

    suspend fun deleteById(id: Long) {
        hr3.C(scope, false, true, QueryTask(id, 11))
    }

    suspend fun loadIds(id: Long): List<Long> {
        return hr3.C(scope, true, false, QueryTask(id, 13)) as List<Long>
    }

    suspend fun loadLatest(): ListRecord? {
        return hr3.C(scope, true, false, QueryStatement(29)) as ListRecord?
    }

    companion object {
        @JvmStatic
        suspend fun syncEntries(repository: SyncRepository, id: Long, entries: List<Long>) {
            val existing: List<Long> = repository.loadIds(id)
            // The index query gives the first position for the new items: if it returns 5 and
            // entries holds three ids, they are stored at positions 5, 6 and 7.
            var nextIndex = (hr3.C(repository.scope, true, false, QueryTask(id, 12)) as Number).toInt()

            repository.enqueueBatch(
                entries.mapTo(ArrayList(entries.size)) { value ->
                    ListItem(nextIndex++, id, value)
                }
            )

            // existing was read before the insert, so deleteById runs only when the batch changed
            // what loadIds returns for id.
            if (existing != repository.loadIds(id)) {
                repository.deleteById(id)
            }
        }

        @JvmStatic
        suspend fun recordAndCountEntries(repository: SyncRepository, value: String, entries: List<Long>): Long {
            val record = ListRecord(value, System.currentTimeMillis(), null, 57)
            // The inserted record's returned id becomes the owner of every new item, with
            // positions counted from 0.
            val nextId = (hr3.C(repository.scope, false, true, DaoStatement(repository, record, 16)) as Number).toLong()
            repository.enqueueBatch(
                entries.mapIndexedTo(ArrayList(entries.size)) { index, entry ->
                    ListItem(index, nextId, entry)
                }
            )

            return nextId
        }

        @JvmStatic
        suspend fun refreshSnapshot(repository: SyncRepository, id: Long) {
            hr3.C(repository.scope, false, true, QueryTask(id, 9))
            hr3.C(repository.scope, false, true, QueryTask(id, 10))
        }

        /** Serializes buildDailyLabel's check and insert, so that two loads at once keep one record for the day. */
        private val dailyLabelLock = Mutex()

        @JvmStatic
        suspend fun buildDailyLabel(repository: SyncRepository, epochDay: Long, reason: String, entries: ArrayList<Long>): ListRecord =
            dailyLabelLock.withLock { buildDailyLabelLocked(repository, epochDay, reason, entries) }

        private suspend fun buildDailyLabelLocked(repository: SyncRepository, epochDay: Long, reason: String, entries: ArrayList<Long>): ListRecord {
            // A latest record already dated epochDay is returned as is, without writing reason or
            // entries.
            val latest: ListRecord? = repository.loadLatest()
            if (latest != null) {
                val day = latest.day
                if (day != null && day == epochDay) {
                    return latest
                }
            }

            // The current record of another day keeps its entries under a dated label
            if (latest != null && latest.isCurrent) {
                // requireNotNull throws IllegalArgumentException if a current record has no day;
                // the label is reason, a middle dot and LocalDate's ISO text.
                val day = requireNotNull(latest.day)
                val date = LocalDate.ofEpochDay(day)
                hr3.B(LabelTransaction(repository, latest.id, "$reason \u00b7 $date", null, 1), repository.scope)
            }

            // Any latest record is reused, whatever its day, so a new record dated epochDay is
            // inserted only when loadLatest found none.
            val recordId = if (latest != null) {
                latest.id
            } else {
                val record = ListRecord(reason, System.currentTimeMillis(), epochDay, 33)
                (hr3.C(repository.scope, false, true, DaoStatement(repository, record, 16)) as Number).toLong()
            }

            hr3.B(EntriesTransaction(repository, recordId, entries, null, 1), repository.scope)
            hr3.C(repository.scope, false, true, LinkStatement(epochDay, recordId, reason))
            // The !! throws NullPointerException if loadLatest still finds no record after the
            // writes.
            return repository.loadLatest()!!
        }

        @JvmStatic
        suspend fun removeIfPresent(repository: SyncRepository, id: Long, keyId: Long) {
            // Nothing is written unless keyId is among the entries loaded for id.
            if (!repository.loadIds(id).contains(keyId)) {
                return
            }
            hr3.C(repository.scope, false, true, PlayStatsQuery(1, id, keyId))
            repository.deleteById(id)
        }

        @JvmStatic
        suspend fun updateIfChanged(repository: SyncRepository, id: Long, entries: ArrayList<Long>) {
            // List equality compares element by element in order, so the same ids in a new order
            // still count as a change.
            if (repository.loadIds(id) == entries) {
                return
            }
            hr3.B(EntriesTransaction(repository, id, entries, null, 1), repository.scope)
            repository.deleteById(id)
        }

        @JvmStatic
        suspend fun pushEntries(repository: SyncRepository, id: Long, list: List<Long>) {
            // Runs the same statement as the first step of refreshSnapshot, then stores list with
            // positions from 0.
            hr3.C(repository.scope, false, true, QueryTask(id, 9))

            repository.enqueueBatch(
                list.mapIndexedTo(ArrayList(list.size)) { index, value ->
                    ListItem(index, id, value)
                }
            )
        }

        @JvmStatic
        suspend fun fetchAndStore(repository: SyncRepository, id: Long, mountId: String): Any? {
            val existing: List<Long> = repository.loadIds(id)
            // The entries are read before the transaction starts and passed to it with mountId;
            // hr3.B's result is returned unchanged.
            return hr3.B(NamedEntriesTransaction(repository, mountId, existing, null, 4), repository.scope)
        }
    }
}
