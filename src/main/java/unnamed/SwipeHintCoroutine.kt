/*
 * Turns a two-tap gesture inside a rounded rectangle into stepped seek hints. It waits for a
 * second press within the double-tap timeout and sets isRunning only while waiting. The side of
 * the second tap picks the direction. config keeps the direction, timestamp, anchor and hint
 * between gestures, so repeated gestures on one side extend the previous hint. A new hint goes to
 * timing.applySeekHint; otherwise hintState is cleared or its run number is bumped.
 */
package unnamed

import kotlin.math.max

internal class SwipeHintCoroutine(
    private val config: SwipeConfig,
    private val timing: PlaybackController,
    private val isRunning: StateHolder<Boolean>,
    private val hintState: StateHolder<HintResult?>,
    private val counter: CounterState,
) {
    suspend fun run(scope: DensityPointerScope) {
        scope.run {
            val firstDown = PointerAwaits.awaitDrag(scope, 3)

            // A first press outside the shape returns without consuming it or touching any state.
            if (!scope.isInsideRoundedRect(firstDown.position)) return

            firstDown.consume()

            isRunning.value = true
            val startTime = scope.viewConfiguration.doubleTapTimeoutMillis

            val secondDown =
                scope.awaitWithTimeoutOrNull(startTime, DragTracker(firstDown, null, 2.toByte()))

            isRunning.value = false
            // If the second tap is missing or lands outside the shape, direction and hint are
            // forgotten, so the next gesture starts over.
            if (secondDown == null || !scope.isInsideRoundedRect(secondDown.position)) {
                config.direction = null
                config.hint = null
                hintState.value = null
                return
            }

            secondDown.consume()

            // The packed position holds the x float bits in the high 32 bits and the y float bits
            // in the low 32 bits.
            val endX = Float.fromBits((secondDown.position shr 32).toInt())
            val direction =
                if (endX < scope.pointerScope.packedSize.width / 2f) {
                    SeekDirection.LEFT
                } else {
                    SeekDirection.RIGHT
                }

            val startTs = firstDown.uptimeMillis
            val endTs = secondDown.uptimeMillis

            val currentPos = timing.currentPosition()
            val totalDuration = timing.duration

            // This is the gap from the previous gesture's second tap to this gesture's first tap.
            // It must lie within minDelay..maxDelay before any hint exists, and within 0..700 once
            // one does.
            val dwell = startTs - config.lastTimestamp
            val lastHint = config.hint
            val currentDelay =
                if (lastHint == null) {
                    android.util.Range(config.minDelay, config.maxDelay)
                } else {
                    android.util.Range(0L, 700L)
                }

            config.lastTimestamp = endTs

            // A change of side or a gap outside the window starts over: the anchor becomes the
            // current position, clamped at 0, and no hint is made.
            val newHintContext =
                if (
                    config.direction != direction ||
                        dwell > currentDelay.upper ||
                        dwell < currentDelay.lower
                ) {

                    config.direction = direction
                    config.anchor =
                        if (currentPos < 0L) 0L else currentPos
                    config.hint = null
                    null
                } else {
                    val baseTime = lastHint?.expectedPosition ?: config.anchor
                    val expectedPosition =
                        baseTime.stepSeekTarget(
                            stepMs = direction.value * 10L,
                            durationMs = totalDuration,
                        )
                    if (expectedPosition != null) {
                        // A rightward target that is not past the current position gives no hint.
                        // travelMs is measured from the anchor, not from the last hint.
                        if (
                            direction != SeekDirection.RIGHT ||
                                expectedPosition > currentPos
                        ) {
                            val travelMs = expectedPosition - config.anchor
                            HintSpec(
                                direction = direction,
                                travelMs = travelMs,
                                expectedPosition = expectedPosition,
                            )
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
            newHintContext?.let {
                config.hint = it
            }

            if (newHintContext != null) {
                timing.applySeekHint(
                    counter = counter,
                    state = hintState,
                    payload = newHintContext,
                    expiry = secondDown.position,
                )
                return
            }
            // When no new hint was made but an earlier one is still kept, the shown hint is
            // reissued with the next counter value.
            if (config.hint == null) {
                hintState.value = null
                return
            }

            hintState.value =
                hintState.value?.let {
                    counter.set(counter.get() + 1L)
                    it.copy(run = counter.get())
                }
        }
    }

    /**
     * Corners are rounded by 16 dp, capped at half the shorter side. Each offset is 0 away from
     * the corner bands. With a 100×100 area and r = 16, the point (2,2) gives 14² + 14² = 392 >
     * 256 and is outside, while (50,2) gives 196 ≤ 256 and is inside.
     */
    fun DensityPointerScope.isInsideRoundedRect(offset: Long): Boolean {
        val width = pointerScope.packedSize.width.toFloat()
        val height = pointerScope.packedSize.height.toFloat()
        val x = Float.fromBits((offset shr 32).toInt())
        val y = Float.fromBits(offset.toInt())

        if (x < 0f || y < 0f || x >= width || y >= height) return false

        val cornerRadiusPx =
            minOf(16f.dpToPx(), minOf(width / 2f, height / 2f))

        val horizontalOffset =
            max(
                cornerRadiusPx - x,
                max(0f, x - (width - cornerRadiusPx)),
            )
        val verticalOffset =
            max(
                cornerRadiusPx - y,
                max(0f, y - (height - cornerRadiusPx)),
            )

        return horizontalOffset * horizontalOffset + verticalOffset * verticalOffset <=
            cornerRadiusPx * cornerRadiusPx
    }
}
