/*
 * Builds a 101-entry table of a cubic Bézier easing curve once, at class load, and answers
 * progress queries by linear interpolation between neighbouring entries. The static initializer is
 * the only writer of samples; findPoint only reads it.
 */
package unnamed;

public abstract class BezierTable {
    /**
     * Entry i holds the curve's y at x = i / 100; entry 100 is pinned to exactly 1.
     */
    public static final float[] samples = new float[101];

    // Both tables are filled by bisecting the curve parameter; only the first one is kept.
    static {
        float[] inverseSamples = new float[101];
        // The lower bisection bounds carry over between targets: targets rise with i and x(t)
        // increases with t, so the previous t stays a valid lower bound and shortens each search.
        float s1 = 0.0f;
        float s2 = 0.0f;
        for (int i = 0; i < 100; i++) {
            float target = i / 100.0f;
            float high = 1.0f;
            float t;
            float oneMinusT;
            float c1;
            float cube;
            while (true) {
                // Bisects on x(t) = 3t(1-t)²·0.175 + 3t²(1-t)·0.35 + t³ until it is within 1e-5 of
                // the target; t = 0.5 gives x ≈ 0.322.
                t = (high - s1) / 2.0f + s1;
                oneMinusT = 1.0f - t;
                c1 = t * 3.0f * oneMinusT;
                cube = t * t * t;
                float result = (t * 0.35000002f + oneMinusT * 0.175f) * c1 + cube;
                if (Math.abs(result - target) < 1.0E-5d) {
                    break;
                }
                if (result > target) {
                    high = t;
                } else {
                    s1 = t;
                }
            }
            // y uses control values 0.5 and 1, so t = 0.5 gives y = 0.6875.
            samples[i] = (oneMinusT * 0.5f + t) * c1 + cube;

            float high2 = 1.0f;
            float t2;
            float oneMinusT2;
            float c2;
            float cube2;
            while (true) {
                t2 = (high2 - s2) / 2.0f + s2;
                oneMinusT2 = 1.0f - t2;
                c2 = t2 * 3.0f * oneMinusT2;
                cube2 = t2 * t2 * t2;
                float result = (oneMinusT2 * 0.5f + t2) * c2 + cube2;
                if (Math.abs(result - target) < 1.0E-5d) {
                    break;
                }
                if (result > target) {
                    high2 = t2;
                } else {
                    s2 = t2;
                }
            }
            inverseSamples[i] = (t2 * 0.35000002f + oneMinusT2 * 0.175f) * c2 + cube2;
        }
        inverseSamples[100] = 1.0f;
        samples[100] = 1.0f;
    }

    /**
     * Interpolates within bucket floor(100·progress): progress 0.255 gives bucket 25 and the value
     * samples[25] plus the bucket slope times 0.005. Progress of 1 or more gives bucket 100, so
     * the value stays 1 and the derivative 0.
     */
    public static CurvePoint findPoint(float progress) {
        float derivative = 0.0f;
        float value = 1.0f;
        float clampedProgress = MathUtils.clamp(progress, 0.0f, 1.0f);
        int index = (int) (100 * clampedProgress);
        if (index < 100) {
            float t1 = index / 100.0f;
            int nextIndex = index + 1;
            float t2 = nextIndex / 100.0f;
            float sample1 = samples[index];
            float sample2 = samples[nextIndex];
            float slope = (sample2 - sample1) / (t2 - t1);
            float p = clampedProgress - t1;
            value = sample1 + (slope * p);
            derivative = slope;
        }
        return new CurvePoint(value, derivative);
    }
}
