// Stand-in for Glance's GlanceAppWidgetManager under its scrambled name, as its package-replaced
// receiver uses it: a() is cleanReceivers(), which looks up the app's widget receivers that are still
// installed (AppWidgetManager's installed providers of this package). Glance's own receiver store is
// not kept by the stand-in (its widgets are not drawn), so there is nothing further to prune; the
// receivers found are kept in [receivers].
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context

class ck1(@JvmField val context: Context) {
    @JvmField
    var receivers: Set<String> = emptySet()

    suspend fun a() {
        val manager = AppWidgetManager.getInstance(context) ?: return
        receivers = manager.installedProviders
            .filter { it.provider.packageName == context.packageName }
            .map { it.provider.className }
            .toSet()
    }
}
