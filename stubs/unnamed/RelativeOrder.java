// Stand-in for Compose foundation's selection Direction: where a position lies against a range.
package unnamed;

public enum RelativeOrder {
    BEFORE, ON, AFTER
}
