/*
 * Provides one shared instance; the private constructor keeps it the only one.
 */
package unnamed;

/** The single placeholder value that TypedMapper kind 15 maps every number to. */
public final class Placeholder {
    public static final Placeholder INSTANCE = new Placeholder();

    private Placeholder() {
    }
}
