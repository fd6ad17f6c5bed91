/*
 * A stateless class whose only member is one shared INSTANCE.
 */
package unnamed;

public final class EmptySentinel {
    public static final EmptySentinel INSTANCE = new EmptySentinel();
}
