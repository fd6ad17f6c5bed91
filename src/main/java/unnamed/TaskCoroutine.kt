/*
 * Runs one of nine suspend tasks chosen by kind, casting receiver and argument to the types that
 * branch needs. The branches collect a flow into state, animate to zero, pass a list copy to a
 * callback, run extractor work, emit input, update a counter, load a playback seed on IO, or wait
 * on a composition host and clear its view tag.
 */
package unnamed

import android.os.Bundle
import android.view.View
import dev.bones.player.playback.PlaybackService
import dev.d9d.bones.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class TaskCoroutine(
    private val kind: Int,
    private val receiver: Any?,
    private val argument: Any?
) {
    suspend operator fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                (receiver as Flow<Any?>).collect(ForwardingCollector(argument as MutableState<Any?>, 1))
                Unit
            }
            1 -> {
                val animator = (receiver as AnimationHolder).animator as FloatAnimator
                animator.animateTo(0.0f, argument as MotionSpec)
                Unit
            }
            2 -> {
                (receiver as suspend (List<Any?>) -> Any?).invoke((argument as ArrayList<*>).toList())
                Unit
            }
            // Unlike most branches, this returns the extractor's result, and the input serves as
            // its scope.
            3 -> (argument as ExtractorCall).process(input as CoroutineScope)
            4 -> {
                // The cleanup callback runs even when fetching ids throws or is cancelled.
                try {
                    (receiver as ExtractorCall).fetchIds()
                } finally {
                    (argument as () -> Any?).invoke()
                }
                Unit
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                (argument as FlowCollector<Any?>).emit(input)
                Unit
            }
            6 -> {
                (receiver as MutableCounter).update((argument as IntState).intValue)
                Unit
            }
            7 -> {
                val service = argument as PlaybackService
                val savedState = input as Bundle
                // Loading runs on the IO dispatcher, and its result becomes the task's result.
                withContext(Dispatchers.IO) { PlaybackSeedLoader(service, savedState).load() }
            }
            else -> {
                val host = receiver as CompositionHost
                val view = argument as View
                try {
                    awaitState(host.state, StatePredicate(2, null, 2))
                } finally {
                    // The tag is cleared only if it still resolves to this host, so a context set
                    // by another host is left alone.
                    if (findCompositionContext(view) === host) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
                Unit
            }
        }
    }
}
