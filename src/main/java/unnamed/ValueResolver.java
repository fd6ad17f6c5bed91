/*
 * Looks up the ResolvedValue for a ValueKey and redeclares hashCode from Object.
 */
package unnamed;

public interface ValueResolver {
    @Override
    int hashCode();

    ResolvedValue resolve(ValueKey key);
}
