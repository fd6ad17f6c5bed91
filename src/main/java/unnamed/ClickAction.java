/*
 * Lets a click handler go anywhere a Computation is expected, with compute forwarding to call.
 */
package unnamed;

/** A click handler: a no-argument function whose body is call(). */
public interface ClickAction extends Computation {
    Object call();

    @Override
    default Object compute() {
        return call();
    }
}
