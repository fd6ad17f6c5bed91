/*
 * A no-argument function over one channel; invoke never suspends, and the stored kind does not
 * change what it does.
 */
package unnamed

/** Takes the next element queued in [channel] without waiting, or null when it is empty. */
class ChannelPollLambda(@JvmField val channel: EventChannel, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = channel.tryReceive()
}
