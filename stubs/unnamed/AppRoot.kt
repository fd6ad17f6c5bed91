// Stand-in for the root content of a Glance widget session's composition (the widget's content
// under the session's context, id and state locals). Glance's drawing is a plain stand-in: the
// root composes nothing of its own.
package unnamed

import android.content.Context

@Suppress("UNUSED_PARAMETER")
fun AppRoot(context: Context, session: WidgetSession) {
}
