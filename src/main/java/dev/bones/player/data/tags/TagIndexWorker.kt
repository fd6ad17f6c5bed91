package dev.bones.player.data.tags

import android.content.Context
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CoroutineWorker
import unnamed.TagIndexTask

/**
 * The "tag-index" work: one pass of TagIndexTask variant 1 (scan MediaStore, compare with the
 * stored index, store what is ready, read the tags of the rest), run on the worker's executor.
 */
class TagIndexWorker(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {

    /** Returns the work result: success, retry, or failure when MediaStore is not readable. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun doWork(): Any? =
        withContext(Dispatchers.IO, TagIndexTask(this, null) as suspend CoroutineScope.() -> Any?)
}
