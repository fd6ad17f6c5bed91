// Stand-in for Glance's GlanceAppWidgetReceiver: an AppWidgetProvider whose updates compose the
// receiver's Glance widget. Plain stand-in: nothing is drawn.
package androidx.glance.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import unnamed.WidgetHost;

public abstract class GlanceAppWidgetReceiver extends AppWidgetProvider {
    /** The widget this receiver updates. */
    public abstract WidgetHost getGlanceAppWidget();

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // appWidgetIds is ignored here; Glance's receiver updates each given id.
        getGlanceAppWidget().update(context);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        synchronized (UnmanagedSessionReceiver.a) {
            for (int id : appWidgetIds) {
                UnmanagedSessionReceiver.b.remove(id);
            }
        }
    }
}
