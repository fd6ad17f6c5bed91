// Stand-in for Compose runtime's CompositionLocal base type, as some callers name it; every
// CompositionLocal is one.
package unnamed;

public class LocalKey {
}
