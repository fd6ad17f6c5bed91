/*
 * Lookup table sized by DerivedWidthLayoutParameters.values(): slot 0 maps to 1, slot 1 to 2, and
 * any further slot stays 0.
 */
package unnamed;

public abstract class SwitchMapHolder {

    public static final int[] $SwitchMap$unnamed$DerivedWidthLayoutParameters;

    static {
        int[] map = new int[DerivedWidthLayoutParameters.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$DerivedWidthLayoutParameters = map;
    }
}
