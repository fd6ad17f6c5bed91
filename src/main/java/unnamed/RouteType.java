/*
 * Declares the coarse audio route categories that a single output device maps to.
 */
package unnamed;

/** Where audio currently goes, coarsely: from the type of the single output device. */
public enum RouteType {
    UNKNOWN,
    BUILT_IN,
    USB,
    BLUETOOTH,
    EXTERNAL
}
