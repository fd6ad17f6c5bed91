// Stand-in for Compose UI graphics' vector defaults as some callers reach them: the default fill
// type (PathFillType.NonZero = 0).
package unnamed;

public final class VectorDefaults {
    public static final int DEFAULT_FILL_TYPE = 0;
    public static final int INIT_MARKER = DEFAULT_FILL_TYPE;

    private VectorDefaults() {
    }
}
