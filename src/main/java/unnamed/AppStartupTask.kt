/*
 * Runs one of three startup jobs picked by caseId, as a suspending block that takes a coroutine
 * scope. Cases 0 and 1 run a QueryTask through Room's performSuspending on the play event
 * database. Case 2 runs a TimestampTransaction inside a transaction on the resume state database.
 * Any other value refreshes the app container. invoke ignores its scope and delegates to run.
 */
package unnamed

import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import dev.bones.player.BonesApp

internal class AppStartupTask(private val timestamp: Long, private val caseId: Byte) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    /** As a launched block (TaskRunner kind 24): the completion slot stays unused. */
    constructor(timestamp: Long, @Suppress("UNUSED_PARAMETER") completion: Any?, caseId: Byte) : this(timestamp, caseId)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = run()

    suspend fun run(): Any? {
        when (caseId.toInt()) {
            0, 1 -> {
                val dao = BonesApp.database.playEventDao()
                // Only cases 0 and 1 return a real value, the query's result; the other cases
                // return Unit.
                return performSuspending(dao.database, true, false, QueryTask(timestamp, 6))
            }
            2 -> {
                val dao = BonesApp.database.resumeStateDao()
                val db = dao.database
                performInTransactionSuspending(db, TimestampTransaction(dao, timestamp, null))
                return Unit
            }
            else -> {
                val container = BonesApp.appContainer
                container.refresh(timestamp, emptySet())
                return Unit
            }
        }
    }
}
