// AndroidX core's ContextCompat helper under a scrambled holder: f = the context's op package name
// (Context.getOpPackageName, API 29).
package unnamed

import android.content.Context

object ll {
    @JvmStatic
    fun f(context: Context): String = context.opPackageName
}
