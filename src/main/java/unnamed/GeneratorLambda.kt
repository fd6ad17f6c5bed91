/*
 * Each invoke polls once and returns whatever poll gives, null included.
 */
package unnamed

/** The generator of untilNull: the elements [poll] gives, until it gives null. */
class GeneratorLambda(@JvmField val poll: ChannelPollLambda, completion: Any?) : () -> Any? {
    override fun invoke(): Any? = poll.invoke()
}
