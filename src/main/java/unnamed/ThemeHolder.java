/*
 * Mutable holder: current is an int, pending is an Integer that is null when no request is
 * outstanding, and state is fixed at construction.
 */
package unnamed;

/**
 * The theme the screen shows: the applied one, and the one asked for that is still on its way; the
 * state is cleared (set to null) once the asked-for theme has been applied.
 */
public final class ThemeHolder {
    public int current;
    public Integer pending;
    public final MutableState state;

    public ThemeHolder(MutableState state) {
        this.state = state;
    }
}
