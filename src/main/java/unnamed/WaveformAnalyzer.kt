/*
 * Buffers each pointer scroll change, including its historical samples, as a sign-flipped delta in
 * an unbounded channel, and reports whether anything was queued. When updateBounds receives one
 * delta, any further queued deltas are drained and merged into it. Both axis trackers are fed, the
 * total is scrolled in one dispatch, and a fling starts with the trackers' velocities.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

/** Queues scroll deltas from pointer events, dispatches them together and flings with the tracked velocity. */
class WaveformAnalyzer(s: ScrollController, kd: InputSettings, x: InputCallbacks) : ScrollInputHandler(
    s, kd, x,
) {
    /**
     * Unbounded, so trySend fails only if the channel is closed; shouldRefresh produces into it
     * and mergeSegments consumes from it.
     */
    private val pendingSamples = Channel<WheelDelta>(capacity = Channel.UNLIMITED)

    var scheduler: Job? = null

    override fun shouldRefresh(event: PointerEventData): Boolean {
        val controller = logic as ScrollController
        val change = event.changes.firstOrNull()
        var queued: Boolean
        if (change != null) {
            val history = change.historicalSamples()
            queued = false
            for (index in 0 until history.size) {
                val sample = history[index]
                // Flips the sign of both packed float components.
                val delta = sample.scrollDelta xor -0x7FFFFFFF80000000L
                // Samples with no movement on the controller's axis are skipped; queued stays true
                // once any send succeeds.
                if (controller.axisValue(controller.signedOffset(delta)) != 0f) {
                    queued = pendingSamples.trySend(WheelDelta(delta, sample.uptimeMillis, false)).isSuccess || queued
                }
            }
            val delta = change.scrollDelta xor -0x7FFFFFFF80000000L
            val isFinal = event.type == 12
            // An event of type 12 is queued even with zero movement, and it is marked final.
            if (controller.axisValue(controller.signedOffset(delta)) != 0f || isFinal) {
                queued = pendingSamples.trySend(WheelDelta(delta, change.uptimeMillis, isFinal)).isSuccess || queued
            }
        } else {
            queued = false
        }
        // This is also true when the base class still reports pending work, even if nothing new
        // was queued.
        return queued || hasPendingWork
    }

    override suspend fun updateBounds(s: ScrollController, delta: WheelDelta) {
        val trackers = this.trackers as AxisTrackers
        var total = delta
        (trackers.horizontal as AxisVelocityTracker).addSample(delta.timeMillis, Float.fromBits((delta.offset shr 32).toInt()))
        (trackers.vertical as AxisVelocityTracker).addSample(delta.timeMillis, Float.fromBits((delta.offset and 0xffffffffL).toInt()))

        // Both the given delta and the merged remainder go into the trackers before velocity is
        // read.
        val pending = mergeSegments(pendingSamples)
        if (pending != null) {
            (trackers.horizontal as AxisVelocityTracker).addSample(pending.timeMillis, Float.fromBits((pending.offset shr 32).toInt()))
            (trackers.vertical as AxisVelocityTracker).addSample(pending.timeMillis, Float.fromBits((pending.offset and 0xffffffffL).toInt()))
            total = total.merge(pending)
        }

        dispatch { scrollBy(s, total) }

        val fling = onFling as suspend (VelocityPair) -> Unit
        fling(
            velocityOf(
                (trackers.horizontal as AxisVelocityTracker).velocity(Float.MAX_VALUE),
                (trackers.vertical as AxisVelocityTracker).velocity(Float.MAX_VALUE),
            )
        )
    }

    /** Drains [channel] and merges everything queued into one delta, or null if it was empty. */
    private fun mergeSegments(channel: Channel<WheelDelta>): WheelDelta? {
        val receiveNext = { channel.tryReceive().getOrNull() }
        var merged: WheelDelta? = null
        // The lazy iterator stops at the first tryReceive that finds nothing, so only deltas
        // already queued are merged, folded oldest first.
        val samples = iterator {
            while (true) {
                yield(receiveNext() ?: break)
            }
        }
        while (samples.hasNext()) {
            var sample = samples.next()
            if (merged != null) {
                sample = merged.merge(sample)
            }
            merged = sample
        }
        return merged
    }
}
