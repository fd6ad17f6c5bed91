/*
 * Applies one of an RgbSpace's two transfer functions, chosen by mode. Mode 0 runs oetfOrigin and
 * clamps its result to the space's min..max. Any other mode clamps the input first and then runs
 * eotfOrigin.
 */
package unnamed;

public final class ModeMapper implements DoubleOperator {
    public final byte mode;
    public final RgbSpace space;

    public ModeMapper(RgbSpace space, byte mode) {
        this.mode = mode;
        this.space = space;
    }

    @Override
    public final double apply(double d) {
        byte mode = this.mode;
        RgbSpace space = this.space;
        switch (mode) {
            case 0:
                return Checks.clamp(space.oetfOrigin.apply(d), space.min, space.max);
            default:
                return space.eotfOrigin.apply(Checks.clamp(d, space.min, space.max));
        }
    }
}
