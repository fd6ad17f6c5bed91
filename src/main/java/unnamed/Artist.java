/*
 * Wraps a name as a GroupKey whose equals, hashCode and toString depend only on name, so two
 * Artist objects with equal names count as the same key.
 */
package unnamed;

public final class Artist implements GroupKey {

    public final String name;

    public Artist(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Artist) {
                final Artist artist = (Artist) other;
                // name must be non-null here and in hashCode, since both call methods on it.
                if (name.equals(artist.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return "Artist(name=" + name + ")";
    }
}
