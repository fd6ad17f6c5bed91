/*
 * On each event, replaces the session's media items with the single configured item. Once the
 * returned future completes, it runs a callback that carries a queue request with the caller and
 * the shuffle and repeat flags.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Future;

public final class PlayerEventListener implements LegacySessionTask {
    public final PlayerSession owner;
    public final MediaItem config;
    public final boolean shuffleEnabled;
    public final boolean repeatEnabled;

    public PlayerEventListener(PlayerSession owner, MediaItem config, boolean shuffleEnabled, boolean repeatEnabled) {
        this.owner = owner;
        this.config = config;
        this.shuffleEnabled = shuffleEnabled;
        this.repeatEnabled = repeatEnabled;
    }

    @Override
    public final void onEventsChanged(CallerIdentity event) {
        PlayerSession m = this.owner;
        Future future = m.delegate.setMediaItems(event, CollectionUtils.listOf(this.config), -1, -9223372036854775807L);
        // The request bundles the session, the caller and both flags, so the callback can use them
        // after setMediaItems finishes.
        QueueRequest config = new QueueRequest(0);
        config.session = m;
        config.caller = event;
        config.shuffle = this.shuffleEnabled;
        config.repeat = this.repeatEnabled;
        // ErrorCallback is passed as the Executor argument of ListenableFuture.addListener, so
        // FutureCallback runs through it when the future completes.
        ErrorCallback func = new ErrorCallback(m, (byte) 6);
        FutureCallback futureCallback = new FutureCallback(future, config, (byte) 0);
        ((ListenableFuture) future).addListener(futureCallback, func);
    }
}
