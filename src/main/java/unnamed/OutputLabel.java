/*
 * Pairs an output's display name with its route type, which is enough for a subtitle to name the
 * device.
 */
package unnamed;

/** An output device as a subtitle names it: its product name (may be null) and route type. */
public final class OutputLabel {
    public final String name;
    public final RouteType type;

    public OutputLabel(String name, RouteType type) {
        this.name = name;
        this.type = type;
    }
}
