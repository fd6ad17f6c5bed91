// Stand-in for the equals of Compose's long-backed value classes (Color, Offset, TextUnit ...).
package unnamed;

public final class LongEquality {
    private LongEquality() {
    }

    public static boolean equal(long a, long b) {
        return a == b;
    }

    public static boolean equalTo(long a, long b) {
        return a == b;
    }
}
