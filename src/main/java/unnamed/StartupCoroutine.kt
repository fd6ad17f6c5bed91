/*
 * Runs one of two startup suspend blocks: variant 0 runs work for the app's startup target on
 * WorkerDispatcher, and any other variant runs a repository block inside a database transaction.
 * invoke starts a fresh instance bound to the given continuation, and invokeSuspend uses started
 * to tell the first call from the resume.
 */
package unnamed

import dev.bones.player.BonesApp

class StartupCoroutine(arity: Int, completion: ContinuationHandle?, val variant: Byte) : SuspendBlock(arity, completion), Callable1 {
    var started = false

    override fun invoke(completion: Any?): Any? {
        val continuation = completion as ContinuationHandle?
        return when (variant.toInt()) {
            // Each invoke builds a new instance, so started begins false for every run.
            0 -> StartupCoroutine(1, continuation, 0).invokeSuspend(Unit)
            else -> StartupCoroutine(1, continuation, 1).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (started) {
            // Resumed after the suspending call finished.
            Checks.throwOnFailure(result)
            return result
        }
        // A failed result passed in on the first call is rethrown before any work starts.
        Checks.throwOnFailure(result)

        return if (variant.toInt() == 0) {
            // started is set before the suspending call so that, if it suspends, the resume takes
            // the early branch and returns its result.
            started = true
            val target = AppComponents.startupTarget.value as StartupTarget
            // Touches the default dispatchers before switching context.
            DispatcherDefaults.DEFAULT
            ContextSwitch.withContext(
                WorkerDispatcher.INSTANCE, StartupBlocks(target, null, 11), this
            )
        } else {
            val repository = BonesApp.instance.startupRepository()
            started = true
            val database = repository.scope
            DatabaseUtil.withTransaction(this, RepositoryBlocks(repository, null, 2), database)
        }
    }
}
