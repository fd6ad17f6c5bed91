package dev.bones.player.widget;

import androidx.glance.appwidget.GlanceAppWidgetReceiver;

import unnamed.WidgetHost;

/**
 * The now-playing home-screen widget's receiver (declared in the manifest with
 * xml/now_playing_widget); updates go through the Glance receiver base.
 */
public final class NowPlayingWidgetReceiver extends GlanceAppWidgetReceiver {
    /** The widget this receiver updates; its drawing is the Glance stand-in's (nothing is drawn). */
    public final WidgetHost widget = NOW_PLAYING;

    /** The one now-playing widget that every receiver instance and the playback service update. */
    public static final WidgetHost NOW_PLAYING = new WidgetHost();
}
