// Stand-in for androidx.work.CoroutineWorker: a worker whose work is one suspending doWork, run on
// the executor of its worker parameters; its result (or failure) completes startWork's future.
package unnamed

import android.content.Context
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.runBlocking

abstract class CoroutineWorker(appContext: Context, workerParams: WorkerParameters) : BaseWorker(appContext, workerParams) {

    abstract suspend fun doWork(): Any?

    override fun startWork(): ListenableFuture<Any?> {
        val future = SettableFuture.create<Any?>()
        // Unlike androidx, doWork runs on this executor, and cancelling the future doesn't stop
        // it.
        workerParams.d.execute {
            try {
                future.set(runBlocking { doWork() })
            } catch (t: Throwable) {
                future.setException(t)
            }
        }
        return future
    }
}
