/*
 * One suspend function type serves five jobs: each public constructor fills a distinct group of
 * lateinit fields and fixes a part number, and invoke dispatches on that number, touching only the
 * fields its constructor filled. Part 0 loads a result into state holders and records whether the
 * status check failed; part 1 moves a legacy black-theme preference into the theme mode; part 2
 * reloads repository items under its mutex; part 3 runs a block as the single current mutation.
 * Any other part sets the composition content and drives recomposition, reporting failures to the
 * crash handler. The input is read as preferences data, an item list or a coroutine scope
 * depending on the part, and parts 0 and 4 ignore it.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class StateCoroutine private constructor(
    private val part: Int
) : suspend (Any?) -> Any? {
    /**
     * Used only by the else branch (part 4).
     */
    private lateinit var host: CompositionHost
    private lateinit var crashHandler: WidgetSession
    private lateinit var context: Context
    private lateinit var recomposeDriver: RecomposeDriver
    private lateinit var recompositionScope: RecompositionScope

    /**
     * Part 0 fields: loader supplies the value, checker decides the failed flag, and the three
     * holders receive the outcome.
     */
    private lateinit var loader: suspend () -> LoadResult
    private lateinit var checker: StatusChecker
    private lateinit var loadedState: MutableValue
    private lateinit var failedState: MutableValue
    private lateinit var loadingState: MutableValue

    /**
     * Part 1 fields; cleanUps receives one cleanup for each migration that found the legacy key,
     * and nothing here runs them.
     */
    private lateinit var migrations: List<ThemeMigration>
    private lateinit var cleanUps: ArrayList<suspend () -> Unit>

    private lateinit var repository: Repository

    /**
     * Part 3 fields: the lock's current slot and mutex decide which block may run.
     */
    private lateinit var mutatorLock: MutatorLock
    private lateinit var block: suspend () -> Any?

    constructor(
        host: CompositionHost,
        crashHandler: WidgetSession,
        context: Context,
        recomposeDriver: RecomposeDriver,
        recompositionScope: RecompositionScope
    ) : this(4) {
        this.host = host
        this.crashHandler = crashHandler
        this.context = context
        this.recomposeDriver = recomposeDriver
        this.recompositionScope = recompositionScope
    }

    constructor(
        loader: suspend () -> LoadResult,
        checker: StatusChecker,
        loadedState: MutableValue,
        failedState: MutableValue,
        loadingState: MutableValue
    ) : this(0) {
        this.loader = loader
        this.checker = checker
        this.loadedState = loadedState
        this.failedState = failedState
        this.loadingState = loadingState
    }

    constructor(repository: Repository) : this(2) {
        this.repository = repository
    }

    constructor(mutatorLock: MutatorLock, block: suspend () -> Any?) : this(3) {
        this.mutatorLock = mutatorLock
        this.block = block
    }

    constructor(migrations: List<ThemeMigration>, cleanUps: ArrayList<suspend () -> Unit>) : this(1) {
        this.migrations = migrations
        this.cleanUps = cleanUps
    }

    override suspend fun invoke(input: Any?): Any? {
        return when (part) {
            0 -> {
                try {
                    // If the loader throws, neither loadedState nor failedState changes, but the
                    // finally still clears loadingState.
                    loadedState.setValue(loader())
                    failedState.setValue(checker.checkStatus() == CheckStatus.FAILED)
                } finally {
                    loadingState.setValue(false)
                }
                Unit
            }
            1 -> {
                // Moves the old black-theme flag into the theme mode setting
                var data = input
                for (migration in migrations) {
                    // Each migration checks the data as updated so far, so after the first removes
                    // the legacy key, later ones see null and add no cleanup; with an empty list
                    // the input is returned uncast.
                    if ((data as PreferencesData).get(SettingsKeys.legacyBlackTheme) != null) {
                        cleanUps.add { migration.cleanUp() }
                        val updated = data.toMutable()
                        // An existing theme mode is kept; otherwise a true flag gives BLACK and
                        // false or any other value gives SYSTEM.
                        if (updated.get(SettingsKeys.themeMode) == null) {
                            updated.set(
                                SettingsKeys.themeMode,
                                if (updated.get(SettingsKeys.legacyBlackTheme) == true) "BLACK" else "SYSTEM"
                            )
                        }
                        // The legacy key is removed even when a theme mode was already present.
                        updated.remove(SettingsKeys.legacyBlackTheme)
                        data = updated
                    }
                }
                data
            }
            2 -> {
                val items = input as List<*>
                // Holding the repository mutex across load, publish and notify keeps concurrent
                // calls from interleaving their updates to items.
                repository.mutex.withLock {
                    // Only loading runs on the Default dispatcher; publishing and the update
                    // callback return to the caller's context while still holding the lock.
                    val loaded = withContext(Dispatchers.Default) {
                        repository.loadItems(items)
                    }
                    repository.items.value = repository.resolveItems(loaded)
                    repository.onItemsUpdated()
                }
                Unit
            }
            3 -> {
                // Runs the block as the only active mutation, interrupting the previous one
                val mutator = ActiveMutator((input as CoroutineScope).coroutineContext[Job]!!)
                val current = mutatorLock.current
                while (true) {
                    val previous = current.get()
                    if (previous != null && MutationPriority.Default < MutationPriority.Default) {
                        throw CancellationException("Current mutation had a higher priority")
                    }
                    // Retries until this mutator replaces exactly the value just read, then
                    // cancels the replaced one, so only the newest mutation keeps running.
                    if (current.compareAndSet(previous, mutator)) {
                        if (previous != null) {
                            previous.job.cancel(MutationCancelledException("Mutation interrupted"))
                        }
                        break
                    }
                }
                // A new block waits here until the interrupted previous block has released the
                // mutex.
                mutatorLock.mutex.withLock {
                    try {
                        block()
                    } finally {
                        // Clears the slot only while it still holds this mutator, so a newer
                        // mutation that already took over is left in place.
                        current.compareAndSet(mutator, null)
                    }
                }
            }
            else -> {
                try {
                    host.setContent { AppRoot(context, crashHandler) }
                    recomposeDriver.runRecomposition()
                } catch (e: CancellationException) {
                    // Cancellation ends the recomposition loop quietly
                } catch (e: Throwable) {
                    // Any failure other than cancellation marks the session as errored, reports
                    // it, and cancels the recomposition scope with the error as cause.
                    crashHandler.hasError.set(true)
                    crashHandler.reportError(context, e)
                    recompositionScope.cancel(CancellationException("Error in recomposition coroutine", e))
                }
                Unit
            }
        }
    }
}
