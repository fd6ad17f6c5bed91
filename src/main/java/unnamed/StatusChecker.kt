/*
 * A single-method hook that reports the CheckStatus of the latest load.
 */
package unnamed

/** Tells whether the last load went through (StateCoroutine part 0 shows FAILED as an error). */
fun interface StatusChecker {
    fun checkStatus(): CheckStatus
}
