// Holder of the failure of next() on an exhausted iterator: java.util.NoSuchElementException.
package unnamed;

import java.util.NoSuchElementException;

public final class CollectionErrors {
    private CollectionErrors() {
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
