/*
 * Pairs a load of the library tree with a function over it, and adapts the suspend run to a Guava
 * ListenableFuture. run loads through the browser's repository and applies block. An exception
 * becomes a library error result instead of being thrown. async launches run on a scope and ties
 * the future to the job.
 */
package unnamed

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The work of AutoMediaBrowser.loadChildrenAsync: loads the library tree and hands it to [block],
 * whose value is the answer; a failure becomes the library error errorToResult picks.
 */
class LibraryLoadTask(
    private val browser: AutoMediaBrowser,
    @JvmField val params: LibraryParams?,
    private val block: ValueSink,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val kind: Byte,
) {
    suspend fun run(): Any? =
        try {
            block.invoke(browser.libraryRepository.loadTree())
        } catch (e: Exception) {
            // The error comes back as an ordinary value, so the future succeeds with it.
            LibraryResult.ofError<Any?>(browser.errorToResult(e))
        }

    companion object {
        /** Runs [task] on [scope]; the future completes with its answer, and is cancelled with the scope. */
        @JvmStatic
        fun async(scope: CoroutineScope, task: LibraryLoadTask): ListenableFuture<Any?> {
            val future = SettableFuture.create<Any?>()
            // The launch starts run on the scope's dispatcher, and async itself returns at once.
            val job = scope.launch {
                try {
                    future.set(task.run())
                } catch (e: Throwable) {
                    // A Throwable escaping run fails the future and is rethrown so the job fails
                    // too.
                    future.setException(e)
                    throw e
                }
            }
            // If the job ends with a cause before the future is set, as when the scope is
            // cancelled before run starts, the future is cancelled; false means no thread
            // interruption.
            job.invokeOnCompletion { if (it != null && !future.isDone) future.cancel(false) }
            return future
        }
    }
}
