// Stand-in for Glance's GlanceTheme locals: LocalTheme gives the widget's colours (ThemeValues.DEFAULT
// unless a theme provides others).
package unnamed;

public final class LocalSources {
    public static final CompositionLocal LocalTheme = new CompositionLocal(ThemeValues.DEFAULT);

    private LocalSources() {
    }
}
