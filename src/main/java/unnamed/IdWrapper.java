/*
 * Holds a string id; ZERO_ID is zero written in base Character.MAX_RADIX, which is "0".
 */
package unnamed;

public final class IdWrapper {
    public static final String ZERO_ID;

    static {
        final String platformInfo;
        platformInfo = MediaUtil.TAG;
        ZERO_ID = Integer.toString(0, Character.MAX_RADIX);
    }

    public final String id;

    public IdWrapper(String id) {
        this.id = id;
    }
}
