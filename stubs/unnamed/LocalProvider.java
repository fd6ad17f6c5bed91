// Stand-in for Compose runtime's CompositionLocalContext / provider marker: implemented by the
// empty provider of the first commit.
package unnamed;

public interface LocalProvider {
}
