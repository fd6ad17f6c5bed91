// Stand-in for the failure callback of a subscription: told when the subscription fails.
package unnamed;

public interface FailureHandler {
    void onFailure(Subscription subscription, Throwable throwable);
}
