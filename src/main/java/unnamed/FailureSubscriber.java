/*
 * BaseSubscriber that ignores failures; variant records which constructor ran: 1 for the tokenizer
 * one, which passes DEFAULT_TOKEN to the superclass and not the tokenizer, and 0 for the listener
 * one.
 */
package unnamed;

public final class FailureSubscriber extends BaseSubscriber implements FailureHandler {
    public final byte variant;

    public FailureSubscriber(Tokenizer tokenizer) {
        super(BaseSubscriber.DEFAULT_TOKEN);
        this.variant = 1;
    }

    public FailureSubscriber(SubscriptionListener listener) {
        super(listener);
        this.variant = 0;
    }

    private void recordFailure(Subscription subscription, Throwable throwable) {
    }

    private void recordCompletion(Subscription subscription, Throwable throwable) {
    }

    // Failures are ignored for every variant.
    @Override
    public final void onFailure(Subscription subscription, Throwable throwable) {
    }
}
