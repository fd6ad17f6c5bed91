/*
 * A value type wrapping a colour name; equality and hash follow the name, so keys with equal names
 * are interchangeable.
 */
package unnamed;

/** Which colour of the palette an entry sets, by its stored name. */
public final class ColorKey {
    public final String name;

    public ColorKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        // Throws NullPointerException when the other key's name is null.
        return other instanceof ColorKey && ((ColorKey) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
