// Stand-in for the base of subscribers: keeps the listener (or the default token when there is
// none) that the subscription's events go to.
package unnamed;

public abstract class BaseSubscriber {
    /** Stands in for the listener when a subscriber has none. */
    public static final Object DEFAULT_TOKEN = new Object();

    public final Object listener;

    protected BaseSubscriber(Object listener) {
        this.listener = listener;
    }
}
