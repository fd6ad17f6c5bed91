// AndroidX core's ViewCompat.dispatchUnhandledKeyEventBeforeHierarchy under a scrambled holder: before
// API 28 it offers the event to the unhandled-key listeners registered on the view's hierarchy. The app
// registers none (this holder keeps no listener registry), so no listener takes it.
package unnamed

import android.view.KeyEvent
import android.view.View

object t35 {
    @JvmStatic
    fun c(view: View?, event: KeyEvent): Boolean = false
}
