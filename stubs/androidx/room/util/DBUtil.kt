// Stand-in for androidx.room.util's suspending entry points (DBUtil.kt): they hand on to the
// database calls in unnamed.hr3.
@file:JvmName("DBUtil")
package androidx.room.util

suspend fun performSuspending(db: Any?, isReadOnly: Boolean, inTransaction: Boolean, block: Any): Any? =
    unnamed.hr3.C(db, isReadOnly, inTransaction, block)

suspend fun performInTransactionSuspending(db: Any?, block: Any): Any? = unnamed.hr3.B(block, db)
