/*
 * Flags whether a part of the screen is shown.
 */
package unnamed

/** Whether a piece of the screen is shown; StateJob shows it. */
class DisplayState {
    /**
     * Volatile so that a change made on one thread is visible to readers on other threads.
     */
    @JvmField
    @Volatile
    var shown: Boolean = false
}
