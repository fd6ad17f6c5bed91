// Stand-in for the Kotlin stdlib's check of the Android SDK level (read by reflection from
// android.os.Build$VERSION.SDK_INT): null when not running on Android.
package unnamed;

public final class RuntimeInfo {
    public static final Integer sdkVersion = readSdkVersion();

    private RuntimeInfo() {
    }

    private static Integer readSdkVersion() {
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            return value instanceof Integer ? (Integer) value : null;
        } catch (Throwable t) {
            return null;
        }
    }
}
