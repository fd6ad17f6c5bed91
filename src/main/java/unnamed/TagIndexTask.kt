/*
 * Runs one of two suspending bodies as a state machine. Variant 0 registers a MutationEntry with a
 * guard, takes the guard's mutex, runs a block and then releases both. Variant 1 scans media,
 * compares the scan with the stored tag index, writes the ready part in chunks and indexes the
 * rest in batches, repeating the pass while anything stays pending. invoke makes a fresh instance
 * with create and starts it through invokeSuspend. label records the step to resume at, and the
 * shared fields hold each variant's locals across suspensions.
 */
package unnamed

import android.content.Context
import android.util.Log
import dev.bones.player.BonesApp
import dev.bones.player.data.tags.TagIndexWorker
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Two suspending blocks in one class, told apart by [variant]:
 * - 0 runs a block under a [MutationGuard] while holding its mutex;
 * - 1 runs the tag index pass of a [TagIndexWorker].
 *
 * The spill fields keep state across suspensions; their names give the role in each variant.
 */
class TagIndexTask private constructor(
    @JvmField val variant: Byte,
    @JvmField val blockOrWorker: Any?,
    completion: ContinuationHandle?,
) : CoroutineLambda(2, completion), Invokable2 {

    /**
     * Resume point: 0 to 2 for variant 0 and 0 to 4 for variant 1. Any other value fails with an
     * illegal state.
     */
    @JvmField
    var label: Byte = 0

    @JvmField
    var lockOrStore: Any? = null

    @JvmField
    var blockOrScanner: Any? = null

    @JvmField
    var receiverOrReader: Any? = null

    @JvmField
    var scopeOrScanned: Any? = null

    @JvmField
    var guardOrDiff: Any? = null

    @JvmField
    var priorityOrChunks: Any? = null

    @JvmField
    var guardOrRetryFlag: Any? = null

    @JvmField
    var receiverOrIndex: Any? = null

    /**
     * Variant 0: the priority, guard and receiver are parked in fields until create copies them
     * into the instance that actually runs.
     */
    constructor(
        priority: MutationPriority,
        guard: MutationGuard,
        block: Invokable2,
        receiver: Any?,
        completion: ContinuationHandle?,
    ) : this(0, block, completion) {
        priorityOrChunks = priority
        guardOrRetryFlag = guard
        receiverOrIndex = receiver
    }

    /**
     * Variant 1 needs only the worker; everything else is created when the body starts.
     */
    constructor(worker: TagIndexWorker, completion: ContinuationHandle?) : this(1, worker, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScopeHandle
        val continuation = p2 as ContinuationHandle
        return (create(continuation, scope) as TagIndexTask).invokeSuspend(Unit)
    }

    /**
     * Only variant 0 keeps value, the coroutine scope, which its first step reads to find the Job
     * for the MutationEntry.
     */
    override fun create(continuation: ContinuationHandle?, value: Any?): ContinuationHandle {
        return when (variant.toInt()) {
            0 -> {
                val task = TagIndexTask(
                    priorityOrChunks as MutationPriority,
                    guardOrRetryFlag as MutationGuard,
                    blockOrWorker as Invokable2,
                    receiverOrIndex,
                    continuation
                )
                task.scopeOrScanned = value
                task
            }
            else -> TagIndexTask(blockOrWorker as TagIndexWorker, continuation)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                var guard = guardOrRetryFlag as MutationGuard
                val mutator: MutationEntry
                val lock: SuspendLock
                var block: Invokable2? = null
                var receiver: Any? = null
                var outcome: Any? = null
                var failure: Throwable? = null
                var blockFinished = false
                when (label.toInt()) {
                    // First step: build a MutationEntry from the priority and the scope's Job, and
                    // install it in the guard. Every local the later steps need is saved before
                    // locking, because the lock may suspend and resume at label 1. If it does not
                    // suspend, execution falls through to running the block.
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = scopeOrScanned as CoroutineScopeHandle
                        val priority = priorityOrChunks as MutationPriority
                        val job = scope.coroutineContext.get(ContextKeys.JOB)
                        mutator = MutationEntry(priority, job as JobHandle)
                        guard.install(mutator)
                        val mutex = guard.mutex
                        block = blockOrWorker as Invokable2
                        receiver = receiverOrIndex
                        scopeOrScanned = mutator
                        lockOrStore = mutex
                        blockOrScanner = block
                        receiverOrReader = receiver
                        guardOrDiff = guard
                        label = 1
                        if (MutexCalls.lock(mutex, this) === suspended) {
                            return suspended
                        }
                        lock = mutex
                    }
                    // Resumed after the mutex was acquired. The locals come back from the fields,
                    // and the block has not run yet.
                    1 -> {
                        guard = guardOrDiff as MutationGuard
                        receiver = receiverOrReader
                        block = blockOrScanner as Invokable2
                        lock = lockOrStore as SuspendLock
                        mutator = scopeOrScanned as MutationEntry
                        ResultChecks.throwOnFailure(result)
                    }
                    // Resumed after the block suspended. Its result, or the exception it resumed
                    // with, is kept so that the release below still runs before the failure is
                    // rethrown.
                    2 -> {
                        // Before the block ran, the guard was moved into blockOrScanner, so it is
                        // read from there and not from guardOrDiff.
                        guard = blockOrScanner as MutationGuard
                        lock = lockOrStore as SuspendLock
                        mutator = scopeOrScanned as MutationEntry
                        try {
                            ResultChecks.throwOnFailure(result)
                            outcome = result
                        } catch (e: Throwable) {
                            failure = e
                        }
                        blockFinished = true
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // label is set to 2 before the block runs, so a suspension inside it resumes in
                // the branch above. The receiver and guard fields are cleared because that step no
                // longer needs them. A throw from the block is caught so the release still
                // happens.
                if (!blockFinished) {
                    try {
                        scopeOrScanned = mutator
                        lockOrStore = lock
                        blockOrScanner = guard
                        receiverOrReader = null
                        guardOrDiff = null
                        label = 2
                        outcome = block!!.invoke(receiver, this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null && outcome === suspended) {
                        return suspended
                    }
                }
                // The guard is cleared only while it still holds this mutator. If another entry
                // was installed meanwhile, the compare-and-set fails, the check sees a different
                // value and the loop stops without touching it. The mutex is unlocked in finally,
                // so it is released whether the block returned, threw, or its failure is rethrown
                // here.
                try {
                    // release the guard only if it still holds this mutator
                    val current = guard.current
                    while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                    }
                    if (failure != null) {
                        throw failure
                    }
                } finally {
                    lock.unlock(null)
                }
                return outcome
            }
            else -> {
                // Variant 1 restores its locals for the resume point. Each later label restores
                // more of them, matching what was saved just before that step suspended.
                val worker = blockOrWorker as TagIndexWorker
                val resumeLabel = label.toInt()
                var store: TagIndexStore? = null
                var scanner: MediaScanner? = null
                var reader: TagReader? = null
                var scanned: List<*>? = null
                var index: Map<*, *>? = null
                var diff: IndexDiff? = null
                var retryFlag: BooleanValueRef? = null
                var chunks: Iterator<*>? = null
                var pending: Any? = null
                when (resumeLabel) {
                    // A fresh pass gets the store from the application instance and builds a
                    // scanner and a tag reader on the worker's application context.
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        store = BonesApp.instance.tagIndexStore()
                        val context: Context = worker.appContext
                        scanner = MediaScanner(context)
                        reader = TagReader(context)
                    }
                    1 -> {
                        reader = receiverOrReader as TagReader
                        scanner = blockOrScanner as MediaScanner
                        store = lockOrStore as TagIndexStore
                    }
                    2 -> {
                        scanned = scopeOrScanned as List<*>
                        reader = receiverOrReader as TagReader
                        scanner = blockOrScanner as MediaScanner
                        store = lockOrStore as TagIndexStore
                    }
                    3 -> {
                        chunks = priorityOrChunks as Iterator<*>
                        diff = guardOrDiff as IndexDiff
                        index = receiverOrIndex as Map<*, *>
                        reader = receiverOrReader as TagReader
                        scanner = blockOrScanner as MediaScanner
                        store = lockOrStore as TagIndexStore
                    }
                    4 -> {
                        retryFlag = guardOrRetryFlag as BooleanValueRef
                        diff = guardOrDiff as IndexDiff
                        reader = receiverOrReader as TagReader
                        scanner = blockOrScanner as MediaScanner
                        store = lockOrStore as TagIndexStore
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // step drives the loop below, starting at the resume point. A resumed call first
                // takes the awaited value from result, so the step continues as if the call had
                // returned directly.
                var step = resumeLabel
                try {
                    if (resumeLabel != 0) {
                        ResultChecks.throwOnFailure(result)
                        pending = result
                    }
                    while (true) {
                        when (step) {
                            // Step 0 clears the fields only later steps use, then scans with true
                            // as the argument. The scanned list arrives in pending.
                            0 -> {
                                lockOrStore = store
                                blockOrScanner = scanner
                                receiverOrReader = reader
                                scopeOrScanned = null
                                receiverOrIndex = null
                                guardOrDiff = null
                                guardOrRetryFlag = null
                                label = 1
                                pending = scanner!!.scan(true, this)
                                if (pending === suspended) {
                                    return suspended
                                }
                                step = 1
                            }
                            // Step 1 keeps the scanned list in scopeOrScanned, in case loading
                            // every stored tag suspends.
                            1 -> {
                                scanned = pending as List<*>
                                lockOrStore = store
                                blockOrScanner = scanner
                                receiverOrReader = reader
                                scopeOrScanned = scanned
                                label = 2
                                pending = store!!.getAll(this)
                                if (pending === suspended) {
                                    return suspended
                                }
                                step = 2
                            }
                            // Step 2 keys the stored tags by trackId, so a later tag with the same
                            // id replaces an earlier one. The map capacity comes from
                            // IterableSizing.sizeOrDefault with a default of 10, passed through
                            // MapSizing, and is raised to 16 if smaller.
                            2 -> {
                                val entries = pending as Iterable<*>
                                var capacity = MapSizing.capacityFor(IterableSizing.sizeOrDefault(entries, 10))
                                if (capacity < 16) {
                                    capacity = 16
                                }
                                val byAssetId = LinkedHashMap<Any?, Any?>(capacity)
                                for (entry in entries) {
                                    byAssetId[(entry as TrackTag).trackId] = entry
                                }
                                // The scan is compared with the set of stored tags. The ready part
                                // is written in chunks of 500, so 1,200 entries become writes of
                                // 500, 500 and 200.
                                diff = Diffing.diff(scanned, CollectionFunctions.toSet(byAssetId.values))
                                chunks = CollectionFunctions.chunked(diff.ready, 500).iterator()
                                index = byAssetId
                                step = 3
                            }
                            // Step 3 writes one chunk per pass without changing step. After each
                            // put, whether direct or resumed at label 3, the loop comes back here
                            // for the next chunk. The iterator, diff and index are saved because a
                            // put may suspend.
                            3 -> if (chunks!!.hasNext()) {
                                val chunk = chunks.next() as List<*>
                                lockOrStore = store
                                blockOrScanner = scanner
                                receiverOrReader = reader
                                scopeOrScanned = null
                                receiverOrIndex = index
                                guardOrDiff = diff
                                guardOrRetryFlag = null
                                priorityOrChunks = chunks
                                label = 3
                                if (store!!.put(chunk, this) === suspended) {
                                    return suspended
                                }
                            } else {
                                // Once the chunks run out, the pending part goes through
                                // runInBatches. It uses an indexer built from the reader, the
                                // retry flag and the id map, and gets store.put as a function
                                // reference. The flag is shared with the indexer and read in step
                                // 4.
                                retryFlag = BooleanValueRef()
                                val unindexed = diff!!.pending
                                val put = FunctionReferenceLambda(
                                    2, store, TagIndexStore::class.java, "put",
                                    "put(Ljava/util/List;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                                    0, 4
                                )
                                val indexer = BonesBackgroundTask(reader, retryFlag, index, null, 21)
                                lockOrStore = store
                                blockOrScanner = scanner
                                receiverOrReader = reader
                                scopeOrScanned = null
                                receiverOrIndex = null
                                guardOrDiff = diff
                                guardOrRetryFlag = retryFlag
                                priorityOrChunks = null
                                label = 4
                                if (CommonFunctions.runInBatches(unindexed, indexer, put, BatchLambda(16), this) === suspended) {
                                    return suspended
                                }
                                step = 4
                            }
                            else -> {
                                if (retryFlag!!.element) {
                                    return RetryResult()
                                }
                                if (diff!!.pending.isEmpty()) {
                                    return WorkResults.success()
                                }
                                step = 0
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: SecurityException) {
                    return FailureResult()
                } catch (e: Exception) {
                    Log.w("TagIndex", "MediaStore/index unavailable", e)
                    return RetryResult()
                }
            }
        }
    }
}
