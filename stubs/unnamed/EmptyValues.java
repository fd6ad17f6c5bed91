// Stand-in for Guava's empty ImmutableList: the values of a key that is absent.
package unnamed;

public final class EmptyValues {
    public static final ValueList INSTANCE = new ValueList(new Object[0]);

    private EmptyValues() {
    }
}
