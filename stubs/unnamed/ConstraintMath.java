// Stand-in for Compose UI unit's ConstraintsKt.constrainWidth/constrainHeight(constraints, size)
// with the size first.
package unnamed;

public final class ConstraintMath {
    private ConstraintMath() {
    }

    public static int constrainWidth(int width, long constraints) {
        return ConstraintsKt.constrainWidth(constraints, width);
    }

    public static int constrainHeight(int height, long constraints) {
        return ConstraintsKt.constrainHeight(constraints, height);
    }
}
