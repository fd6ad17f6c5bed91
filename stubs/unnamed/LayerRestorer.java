// Holder of small outlined helpers the Compose value classes use in toString and hashCode:
// string concatenation, a started StringBuilder, and one step of a float hash fold.
package unnamed;

public final class LayerRestorer {
    private LayerRestorer() {
    }

    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) sb.append(p);
        return sb.toString();
    }

    public static StringBuilder startBuilder(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) sb.append(p);
        return sb;
    }

    /** (acc + hash(value)) * factor: one step of a data class hash fold. */
    public static int addFloatHash(float value, int acc, int factor) {
        return (acc + Float.hashCode(value)) * factor;
    }
}
