/*
 * Holds a value built lazily by an initializer created from the given int.
 */
package unnamed;

public final class DelegatingHolder implements ValueHolder {

    public final LazyValue value;

    public DelegatingHolder(int i) {
        this.value = MoreIcons.lazyOf(new IntInitializer(i));
    }
}
