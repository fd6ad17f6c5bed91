/*
 * Adapts a CallbackHolder to two interfaces: accept delivers a result to it, and createResult
 * registers the caller with the client and answers at once.
 */
package unnamed;

import androidx.media3.session.SessionResult;
import com.google.common.util.concurrent.Futures;

public final class ResultConsumerAdapter implements ValueConsumer, ResultFactory {

    public final CallbackHolder wrapped;

    public ResultConsumerAdapter(CallbackHolder callback) {
        this.wrapped = callback;
    }

    @Override
    public void accept(Object result) {
        wrapped.deliver((CallbackResult) result);
    }

    @Override
    public Object createResult(ClientSession client, CallerIdentity caller, int flags) {
        Object remote = wrapped.callback;
        remote.getClass();
        ReplyCallback callback = (ReplyCallback) remote;
        AutoMediaBrowser browser = client.browser;
        client.registerCaller(caller);
        browser.getClass();
        // The future is already complete with result code -6, whatever the caller or flags.
        return Futures.immediateFuture(new SessionResult(-6));
    }
}
