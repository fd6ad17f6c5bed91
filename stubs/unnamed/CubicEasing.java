// Stand-in for Compose animation's CubicBezierEasing: a cubic Bézier from (0,0) to (1,1) with
// control points (a,b) and (c,d); transform finds the curve's y at the given x by bisection.
package unnamed;

public final class CubicEasing {
    private final float a;
    private final float b;
    private final float c;
    private final float d;

    public CubicEasing(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    private static float cubic(float p1, float p2, float t) {
        float u = 1f - t;
        return 3f * p1 * u * u * t + 3f * p2 * u * t * t + t * t * t;
    }

    public float transform(float fraction) {
        // Clamps, so 1.2 gives 1 here, while Compose's CubicBezierEasing returns a fraction
        // outside (0, 1) unchanged.
        if (fraction <= 0f || fraction >= 1f) {
            return fraction <= 0f ? 0f : 1f;
        }
        float low = 0f;
        float high = 1f;
        float t = fraction;
        for (int i = 0; i < 40; i++) {
            t = (low + high) / 2f;
            float x = cubic(a, c, t);
            if (Math.abs(x - fraction) < 1e-5f) {
                break;
            }
            if (x < fraction) {
                low = t;
            } else {
                high = t;
            }
        }
        return cubic(b, d, t);
    }
}
