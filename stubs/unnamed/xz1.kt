// AndroidX core's KeyEventDispatcher.Component under a scrambled name: d = superDispatchKeyEvent.
package unnamed

import android.view.KeyEvent

interface xz1 {
    fun d(event: KeyEvent): Boolean
}
