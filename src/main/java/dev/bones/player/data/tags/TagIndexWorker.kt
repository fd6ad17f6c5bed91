package dev.bones.player.data.tags

import android.content.Context
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import unnamed.BaseWorker
import unnamed.TagIndexTask

/**
 * The "tag-index" work: one pass of TagIndexTask variant 1 (scan MediaStore, compare with the
 * stored index, store what is ready, read the tags of the rest), run on the worker's executor.
 */
class TagIndexWorker(appContext: Context, workerParams: WorkerParameters) : BaseWorker(appContext, workerParams) {

    override fun startWork(): ListenableFuture<Any?> {
        val future = SettableFuture.create<Any?>()
        workerParams.d.execute {
            try {
                future.set(runBlocking { doWork() })
            } catch (t: Throwable) {
                future.setException(t)
            }
        }
        return future
    }

    /** Returns the work result: success, retry, or failure when MediaStore is not readable. */
    @Suppress("UNCHECKED_CAST")
    suspend fun doWork(): Any? =
        withContext(Dispatchers.IO, TagIndexTask(this, null) as suspend CoroutineScope.() -> Any?)
}
