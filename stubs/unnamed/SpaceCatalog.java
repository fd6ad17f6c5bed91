// Stand-in for Compose UI graphics' ColorSpaces as the connector table uses them: sRGB (primary) and
// Oklab (secondary), with the standard sRGB transfer curve and the Oklab matrices (D65 white).
package unnamed;

public final class SpaceCatalog {
    private SpaceCatalog() {}

    public static final SpaceDescriptor primary = new SpaceDescriptor("sRGB IEC61966-2.1", 0) {
        @Override
        public float[] toXyz(float[] v) {
            double r = eotf(v[0]), g = eotf(v[1]), b = eotf(v[2]);
            v[0] = (float) (0.4123908 * r + 0.3575843 * g + 0.1804808 * b);
            v[1] = (float) (0.2126390 * r + 0.7151687 * g + 0.0721923 * b);
            v[2] = (float) (0.0193308 * r + 0.1191948 * g + 0.9505322 * b);
            return v;
        }

        @Override
        public float[] fromXyz(float[] v) {
            double x = v[0], y = v[1], z = v[2];
            v[0] = (float) oetf(3.2409699 * x - 1.5373832 * y - 0.4986108 * z);
            v[1] = (float) oetf(-0.9692436 * x + 1.8759675 * y + 0.0415551 * z);
            v[2] = (float) oetf(0.0556301 * x - 0.2039770 * y + 1.0569715 * z);
            return v;
        }
    };

    public static final SpaceDescriptor secondary = new SpaceDescriptor("Oklab", 17) {
        @Override
        public float[] toXyz(float[] v) {
            double l = v[0] + 0.3963377774 * v[1] + 0.2158037573 * v[2];
            double m = v[0] - 0.1055613458 * v[1] - 0.0638541728 * v[2];
            double s = v[0] - 0.0894841775 * v[1] - 1.2914855480 * v[2];
            l = l * l * l;
            m = m * m * m;
            s = s * s * s;
            v[0] = (float) (1.2270138511 * l - 0.5577999807 * m + 0.2812561490 * s);
            v[1] = (float) (-0.0405801784 * l + 1.1122568696 * m - 0.0716766787 * s);
            v[2] = (float) (-0.0763812845 * l - 0.4214819784 * m + 1.5861632204 * s);
            return v;
        }

        @Override
        public float[] fromXyz(float[] v) {
            double l = Math.cbrt(0.8189330101 * v[0] + 0.3618667424 * v[1] - 0.1288597137 * v[2]);
            double m = Math.cbrt(0.0329845436 * v[0] + 0.9293118715 * v[1] + 0.0361456387 * v[2]);
            double s = Math.cbrt(0.0482003018 * v[0] + 0.2643662691 * v[1] + 0.6338517070 * v[2]);
            v[0] = (float) (0.2104542553 * l + 0.7936177850 * m - 0.0040720468 * s);
            v[1] = (float) (1.9779984951 * l - 2.4285922050 * m + 0.4505937099 * s);
            v[2] = (float) (0.0259040371 * l + 0.7827717662 * m - 0.8086757660 * s);
            return v;
        }
    };

    /**
     * Components outside 0..1 are not clamped here: the curve is applied to the absolute value and
     * the sign is restored. Compose's sRGB clamps components to 0..1 in its transfer functions
     * instead.
     */
    static double eotf(double c) {
        double a = Math.abs(c);
        double linear = a <= 0.04045 ? a / 12.92 : Math.pow((a + 0.055) / 1.055, 2.4);
        return Math.copySign(linear, c);
    }

    static double oetf(double c) {
        double a = Math.abs(c);
        double encoded = a <= 0.0031308 ? a * 12.92 : 1.055 * Math.pow(a, 1 / 2.4) - 0.055;
        return Math.copySign(encoded, c);
    }
}
