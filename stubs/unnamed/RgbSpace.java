// Stand-in for Compose UI graphics' Rgb color space as its transfer-function lambdas read it: the
// component range (min, max) and the original opto-electronic (oetfOrigin) and electro-optical
// (eotfOrigin) transfer functions.
package unnamed;

public class RgbSpace {
    public final float min;
    public final float max;
    public final DoubleOperator oetfOrigin;
    public final DoubleOperator eotfOrigin;

    public RgbSpace(float min, float max, DoubleOperator oetfOrigin, DoubleOperator eotfOrigin) {
        this.min = min;
        this.max = max;
        this.oetfOrigin = oetfOrigin;
        this.eotfOrigin = eotfOrigin;
    }
}
