/*
 * A two-value result, so any check either passes or fails.
 */
package unnamed

/** The outcome a StatusChecker reports. */
enum class CheckStatus {
    OK,
    FAILED
}
