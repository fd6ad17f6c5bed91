/*
 * Names one delegated property.
 */
package unnamed;

/** A delegated property's metadata: its name. */
public final class Property {
    public final String name;

    public Property(String name) {
        this.name = name;
    }
}
