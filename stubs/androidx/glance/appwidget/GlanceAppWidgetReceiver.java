// Stand-in for Glance's GlanceAppWidgetReceiver: an AppWidgetProvider whose updates would draw the
// receiver's Glance widget. Plain stand-in: updates are accepted and nothing is drawn.
package androidx.glance.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

public abstract class GlanceAppWidgetReceiver extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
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
