// Stand-in for a subscription handed to subscribers' callbacks: cancel stops its deliveries.
package unnamed;

public interface Subscription {
    void cancel();
}
