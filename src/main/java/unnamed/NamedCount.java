/*
 * Pairs a name with a count held as a plain Object, so readers cast it to the numeric type they
 * expect.
 */
package unnamed;

/** A name with how often it occurs, e.g. a genre and its song count. */
public final class NamedCount {
    public final String name;
    public final Object count;

    public NamedCount(String name, Object count) {
        this.name = name;
        this.count = count;
    }
}
