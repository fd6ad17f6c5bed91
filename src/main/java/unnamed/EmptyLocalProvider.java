/*
 * Shared singleton LocalProvider; the class declares nothing besides INSTANCE.
 */
package unnamed;

public final class EmptyLocalProvider implements LocalProvider {
    public static final EmptyLocalProvider INSTANCE = new EmptyLocalProvider();
}
