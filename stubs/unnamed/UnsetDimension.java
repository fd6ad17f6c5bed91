// Stand-in for Coil's Dimension.Undefined: a side of a Size with no fixed pixel count.
package unnamed;

public final class UnsetDimension implements Dimension {
    public static final UnsetDimension INSTANCE = new UnsetDimension();

    private UnsetDimension() {
    }

    @Override
    public String toString() {
        return "Undefined";
    }
}
