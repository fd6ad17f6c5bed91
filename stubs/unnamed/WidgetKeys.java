// Stand-in for the preference keys of Glance's GlanceAppWidgetManager store: the set of widget
// receiver class names, and per receiver the class name of its widget (WidgetNames).
package unnamed;

public final class WidgetKeys {
    public static final en3 RECEIVER_NAMES = new en3("list::Receivers");
    public static final WidgetNames PROVIDER_NAMES = new WidgetNames();

    private WidgetKeys() {
    }
}
