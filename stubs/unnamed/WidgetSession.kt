// Plain stand-ins for Glance's app-widget session pieces: the widget's id (AppWidgetId), the widget
// definition (GlanceAppWidget, WidgetHost) and the session of one widget (AppWidgetSession: its
// key, id, state, options and error flag). Nothing is drawn.
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicBoolean

class WidgetId(@JvmField val appWidgetId: Int) {
    override fun equals(other: Any?): Boolean = other is WidgetId && other.appWidgetId == appWidgetId
    override fun hashCode(): Int = appWidgetId
    override fun toString(): String = "AppWidgetId(appWidgetId=$appWidgetId)"
}

open class WidgetHost {
    /** What the widget showed last: the texts its content emitted (nothing is drawn). */
    @JvmField @Volatile var shown: List<Any?> = emptyList()

    /** Glance's update: composes [content] (a content lambda of scope, composer, changed) once and keeps what it shows. */
    @Suppress("UNCHECKED_CAST")
    fun update(content: Any) {
        val composer = UiComposer()
        composer.setContent(ComposableFunction { c, _ -> (content as Function3<Any?, Any?, Any?, Any?>).invoke(ContentScope.INSTANCE, c, 1) }, null)
        shown = ArrayList(composer.emitted)
        composer.dispose()
    }

    /** The application whose content was given last, with that content (Glance keeps a widget's state per application). */
    @Volatile private var given: Pair<Context, Any>? = null

    /** The widget's own content, for an update before any was given (GlanceAppWidget.provideGlance). */
    open fun provideGlance(context: Context): Any? = null

    /** Gives the widget [content] in [context]'s application and composes it. */
    fun update(context: Context, content: Any) {
        given = Pair(context.applicationContext, content)
        update(content)
    }

    /** Glance's update of the placed widget (its receiver's update broadcast): the content given last in this application, else the widget's own. */
    fun update(context: Context) {
        // With nothing given and provideGlance not overridden, the content is null and nothing is
        // composed; in Glance, provideGlance is abstract, so every widget supplies content.
        val content = given?.takeIf { it.first === context.applicationContext }?.second ?: provideGlance(context)
        if (content != null) update(content)
    }
}

class WidgetSession(
    @JvmField val widget: WidgetHost?,
    @JvmField val widgetId: WidgetId,
    @JvmField val key: String,
) {
    /** The widget's state, loaded from its state store when the session starts. */
    @JvmField val state = MutableStateFlow<Any?>(null)

    /** The AppWidgetManager options of the widget. */
    @JvmField val options = MutableStateFlow<Bundle?>(null)

    @JvmField val hasError = AtomicBoolean(false)

    /** Records an error of the widget's composition. */
    fun reportError(context: Context, error: Throwable) {
        // This only logs; Glance also puts the widget's error layout in its place.
        Log.e("GlanceAppWidget", "Error in Glance App Widget ${widgetId.appWidgetId} of ${context.packageName}", error)
    }
}
