// Stand-in for the transformations of a Coil request, compared item by item.
package unnamed;

import java.util.Arrays;

public final class Transformations {
    public final Object[] items;

    public Transformations(Object[] items) {
        this.items = items;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Transformations && Arrays.equals(items, ((Transformations) other).items);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(items);
    }
}
