// Holder for Room's suspending database calls (androidx.room.util.performSuspending /
// performInTransactionSuspending) and for kotlinx.coroutines.flow.distinctUntilChanged, under the
// short name the code calls them by.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object hr3 {
    /** performSuspending: runs block with the connection on the database thread. */
    @JvmStatic
    suspend fun C(db: Any?, isReadOnly: Boolean, inTransaction: Boolean, block: Any): Any? =
        RoomCalls.perform(RoomCalls.database(db), isReadOnly, inTransaction, block)

    /** performInTransactionSuspending: runs the suspending block inside one transaction. */
    @JvmStatic
    suspend fun B(block: Any, db: Any?): Any? = RoomCalls.transaction(RoomCalls.database(db), block)

    @JvmStatic
    fun <T> j(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}

/** The same calls under the names other files use. */
object DatabaseCalls {
    @JvmStatic
    suspend fun perform(db: Any?, isReadOnly: Boolean, inTransaction: Boolean, block: Any): Any? =
        RoomCalls.perform(RoomCalls.database(db), isReadOnly, inTransaction, block)

    @JvmStatic
    suspend fun transaction(block: Any, db: Any?): Any? = RoomCalls.transaction(RoomCalls.database(db), block)
}

object DatabaseUtil {
    @JvmStatic
    suspend fun performSuspending(db: Any?, isReadOnly: Boolean, inTransaction: Boolean, block: Any): Any? =
        RoomCalls.perform(RoomCalls.database(db), isReadOnly, inTransaction, block)

    @JvmStatic
    suspend fun performInTransactionSuspending(db: Any?, block: Any): Any? =
        RoomCalls.transaction(RoomCalls.database(db), block)

    @JvmStatic
    suspend fun withTransaction(block: Any, db: Any?): Any? = RoomCalls.transaction(RoomCalls.database(db), block)

    /** withTransaction called with the caller's continuation first, as a state machine calls it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun withTransaction(continuation: Any?, block: Any, db: Any?): Any? {
        val call: suspend () -> Any? = { RoomCalls.transaction(RoomCalls.database(db), block) }
        return call.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)
    }
}

/** Room's blocking DBUtil.performBlocking: runs the block on the calling thread. */
object DbUtil {
    @JvmStatic
    fun performBlocking(db: Any?, isReadOnly: Boolean, inTransaction: Boolean, block: Any): Any? {
        // Room's performBlocking first asserts that it is off the main thread and not inside a
        // suspending transaction, but no such checks run here.
        val database = RoomCalls.database(db)
        return if (inTransaction) {
            database.runInTransaction<Any?> { RoomCalls.call(block, database.connection) }
        } else {
            RoomCalls.call(block, database.connection)
        }
    }

    /** Room's getTotalChangedRows: the rows the connection's last statement changed. */
    @JvmStatic
    fun changedRowCount(connection: Database): Int {
        val statement = connection.prepare("SELECT changes()")
        try {
            statement.step()
            return statement.getLong(0).toInt()
        } finally {
            statement.close()
        }
    }
}

internal object RoomCalls {
    fun database(db: Any?): DatabaseBase = when (db) {
        is DatabaseBase -> db
        else -> throw IllegalArgumentException("Not a database: $db")
    }

    /** Calls a query block (a one-argument function of the connection). */
    fun call(block: Any, connection: Database): Any? {
        if (block is Function1<*, *>) {
            @Suppress("UNCHECKED_CAST")
            return (block as Function1<Any?, Any?>).invoke(connection)
        }
        val method = block.javaClass.methods.firstOrNull {
            it.parameterCount == 1 && !it.isBridge && it.declaringClass != Any::class.java &&
                it.name in setOf("invoke", "execute", "apply", "accept", "call")
        } ?: throw IllegalArgumentException("Not a query block: $block")
        try {
            return method.invoke(block, connection)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
    }

    suspend fun perform(db: DatabaseBase, isReadOnly: Boolean, inTransaction: Boolean, block: Any): Any? =
        db.onDatabaseThread {
            val connection = db.connection
            // Here a read-only call with inTransaction set runs outside any transaction, while
            // Room gives it a deferred read transaction.
            if (inTransaction && !isReadOnly) {
                db.runInTransaction<Any?> { call(block, connection) }
            } else {
                val result = call(block, connection)
                if (!isReadOnly && !db.inTransaction()) {
                    db.tableObserver.refresh(connection)
                }
                result
            }
        }

    suspend fun transaction(db: DatabaseBase, block: Any): Any? = db.onDatabaseThread {
        db.beginTransaction()
        try {
            val element = kotlin.coroutines.coroutineContext[TransactionElement.Key] ?: TransactionElement(db)
            val result = kotlinx.coroutines.withContext(element) { invokeSuspend(block, TransactionCoroutineScope(db, coroutineContext)) }
            db.setTransactionSuccessful()
            result
        } finally {
            db.endTransaction()
        }
    }

    /** Calls a suspending block: either suspend () -> R or suspend (scope) -> R. */
    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(block: Any, scope: TransactionScope): Any? = suspendCoroutineUninterceptedOrReturn { cont ->
        when (block) {
            is Function2<*, *, *> -> (block as Function2<Any?, Any?, Any?>).invoke(scope, cont)
            is Function1<*, *> -> (block as Function1<Any?, Any?>).invoke(cont)
            else -> throw IllegalArgumentException("Not a transaction block: $block")
        }
    }
}

/** Runs the block on the database's own thread (directly when already there). */
suspend fun <T> DatabaseBase.onDatabaseThread(block: suspend () -> T): T =
    if (Thread.currentThread() === databaseThread) block() else kotlinx.coroutines.withContext(dispatcher) { block() }

/**
 * Room's createFlow: emits the block's result now and again each time the table observer reports a
 * write to one of the tables.
 */
@Suppress("UNCHECKED_CAST")
fun <R> observeQuery(db: Any?, inTransaction: Boolean, tables: Array<String>, block: Any): Flow<R> =
    kotlinx.coroutines.flow.flow {
        val database = RoomCalls.database(db)
        val signal = kotlinx.coroutines.channels.Channel<Unit>(kotlinx.coroutines.channels.Channel.CONFLATED)
        val observer = TableObserver.Observer { signal.trySend(Unit) }
        database.tableObserver.addObserver(tables, observer)
        try {
            signal.send(Unit)
            for (ignored in signal) {
                emit(RoomCalls.perform(database, true, inTransaction, block) as R)
            }
        } finally {
            database.tableObserver.removeObserver(observer)
        }
    }
