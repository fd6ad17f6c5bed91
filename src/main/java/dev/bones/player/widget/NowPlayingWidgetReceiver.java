/*
 * Connects the system's widget updates to one shared now-playing widget: every receiver instance
 * returns the same static NOW_PLAYING host, whose provideGlance makes new content for each
 * request.
 */
package dev.bones.player.widget;

import android.content.Context;

import androidx.glance.appwidget.GlanceAppWidgetReceiver;

import unnamed.ComposeContentLambda;
import unnamed.WidgetHost;

/**
 * The now-playing home-screen widget's receiver (declared in the manifest with
 * xml/now_playing_widget); updates go through the Glance receiver base.
 */
public final class NowPlayingWidgetReceiver extends GlanceAppWidgetReceiver {
    /** The widget this receiver updates; its drawing is the Glance stand-in's (nothing is drawn). */
    public final WidgetHost widget = NOW_PLAYING;

    /** The one now-playing widget that every receiver instance and the playback service update. */
    public static final WidgetHost NOW_PLAYING = new NowPlayingWidget();

    @Override
    public WidgetHost getGlanceAppWidget() {
        // Each instance's field points at the static widget, so all receivers answer with the same
        // object.
        return widget;
    }

    /** The now-playing widget: before anything plays it shows the idle text. */
    public static final class NowPlayingWidget extends WidgetHost {
        @Override
        public Object provideGlance(Context context) {
            return new ComposeContentLambda(context, null, "");
        }
    }
}
