// Stand-in for the listener a subscriber forwards its subscription's events to.
package unnamed;

public interface SubscriptionListener {
    void onEvent(Subscription subscription, Object event);
}
