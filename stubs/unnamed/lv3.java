// Kotlin's Result.Failure under a scrambled name: the failed outcome of runCatching, holding the
// exception.
package unnamed;

/**
 * Lacks the stdlib Failure's equals, hashCode and toString.
 */
public final class lv3 {
    public final Throwable a;

    public lv3(Throwable exception) {
        this.a = exception;
    }
}
