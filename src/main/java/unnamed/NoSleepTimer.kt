/*
 * Represents the off state of the sleep timer as one shared singleton.
 */
package unnamed

/** The sleep timer is off. */
object NoSleepTimer : SleepTimerMode() {
    override fun toString() = "NoSleepTimer"
}
