// Stand-ins for Compose UI's text toolbar over the platform's floating ActionMode (the pieces that
// SuspendDispatchLambda kind 2 runs): the host view's state (ActionModeHost), the session that ends
// when the action mode is destroyed (ActionModeSession), the menu to show (MenuRequest: item titles
// and the click handler), the host actions that fill the menu and handle a click (HostAction), the
// callbacks they make up (ActionModeCallbacks), the platform callback handing on to them
// (ActionModeCallbackAdapter) and the runnables that start and finish the action mode on the view's
// thread (StartActionModeRunnable, HostRunnable).
package unnamed

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.DisposableHandle

class ActionModeHost(
    @JvmField val view: View,
    @JvmField val disposer: DisposableHandle,
    @JvmField val callbackTransform: ((ActionModeCallbacks) -> Any?)?
) {
    @JvmField
    var actionMode: ActionMode? = null

    @JvmField
    var startRunnable: Runnable? = null

    @JvmField
    var finishRunnable: Runnable? = null
}

class ActionModeSession {
    @JvmField
    val completion: CompletableDeferred<Unit> = CompletableDeferred()
}

class MenuRequest(@JvmField val titles: List<CharSequence>, @JvmField val onClick: (Int) -> Unit)

/** Kind 0 fills the menu with the request's items; kind 1 handles a click on one of them. */
class HostAction(@JvmField val host: ActionModeHost, @JvmField val request: MenuRequest, @JvmField val kind: Int) {
    fun fill(menu: Menu): Boolean {
        menu.clear()
        request.titles.forEachIndexed { index, title -> menu.add(0, index, index, title) }
        return true
    }

    fun click(item: MenuItem): Boolean {
        request.onClick(item.itemId)
        host.actionMode?.finish()
        return true
    }
}

class ActionModeCallbacks(
    @JvmField val session: ActionModeSession,
    @JvmField val onCreate: HostAction,
    @JvmField val onClick: HostAction,
    @JvmField val view: View
)

class ActionModeCallbackAdapter(@JvmField val callbacks: ActionModeCallbacks) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = callbacks.onCreate.fill(menu)

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = callbacks.onClick.click(item)

    override fun onDestroyActionMode(mode: ActionMode) {
        callbacks.session.completion.complete(Unit)
    }
}

/** Kind 0: starts the floating action mode on the view's thread; a refused start ends the session. */
class StartActionModeRunnable(
    @JvmField val host: ActionModeHost,
    @JvmField val callbacks: ActionModeCallbacks,
    @JvmField val session: ActionModeSession,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        host.actionMode = host.view.startActionMode(ActionModeCallbackAdapter(callbacks), ActionMode.TYPE_FLOATING)
        if (host.actionMode == null) session.completion.complete(Unit)
    }
}

/** Kind 4: finishes the host's action mode on the view's thread. */
class HostRunnable(@JvmField val host: ActionModeHost, @JvmField val kind: Int) : Runnable {
    override fun run() {
        host.actionMode?.finish()
        host.actionMode = null
    }
}
