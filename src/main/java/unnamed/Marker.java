/*
 * The interface constant INSTANCE holds one EmptyMarker shared by every reader.
 */
package unnamed;

/** A marker type with one shared instance; StartupHook loads it. */
public interface Marker {
    Marker INSTANCE = new EmptyMarker();
}
