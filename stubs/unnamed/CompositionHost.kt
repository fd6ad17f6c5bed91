// Stand-in for Compose's Recomposer as the host of a window's composition: its state (the
// Recomposer.State ordinals) and the content it composes. Composition runs the content once;
// nothing is drawn.
package unnamed

import android.view.View
import dev.d9d.bones.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class CompositionHost {
    @JvmField val state = MutableStateFlow(IDLE)
    private var content: (() -> Unit)? = null

    fun setContent(content: () -> Unit) {
        this.content = content
        content()
    }

    /** Stops the host: its state goes to SHUT_DOWN, which ends those that await it. */
    fun cancel() {
        // Goes straight to SHUT_DOWN; Compose's Recomposer passes through SHUTTING_DOWN while its
        // work winds down.
        content = null
        state.value = SHUT_DOWN
    }

    companion object {
        const val SHUT_DOWN = 0
        const val SHUTTING_DOWN = 1
        const val INACTIVE = 2
        const val INACTIVE_PENDING_WORK = 3
        const val IDLE = 4
        const val PENDING_WORK = 5
    }
}

/** A test on a host state; kind 2: the host has shut down. */
class StatePredicate(
    @JvmField val kind: Int,
    @JvmField val argument: Any?,
    @JvmField val arity: Int,
) : (Any?) -> Boolean {
    init {
        require(kind == 2) { "kind $kind" }
    }

    override fun invoke(state: Any?): Boolean = state == CompositionHost.SHUT_DOWN
}

/** Holder handing on to kotlinx.coroutines.flow.first: suspends until the state passes the test. */
suspend fun awaitState(state: Flow<Any?>, predicate: (Any?) -> Boolean): Any? = state.first(predicate)

/** Compose UI's View.findViewTreeCompositionContext as far as the view's own tag goes. */
fun findCompositionContext(view: View): Any? = view.getTag(R.id.androidx_compose_ui_view_composition_context)
