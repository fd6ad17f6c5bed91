// Stand-in for Compose's CompositionLocalMap as some callers name it.
package unnamed;

public interface LocalValues {
}
