/*
 * Reads a boolean preference. A null preferences object, a missing key or a non-Boolean value all
 * give false.
 */
package unnamed;

/** Reads a switch setting: true only when the preferences hold true under the key. */
public final class FlagReader {
    private FlagReader() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object read(PreferencesData prefs, en3 key) {
        return Boolean.valueOf(prefs != null && Boolean.TRUE.equals(prefs.get(key)));
    }
}
