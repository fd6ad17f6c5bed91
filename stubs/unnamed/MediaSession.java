// Stand-in for Media3's MediaSession: a session around the app's player that controllers in the
// same process connect to. Its callback decides on connections, custom commands, media items and
// media buttons; SessionImpl does the work.
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import androidx.media3.session.SessionResult;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;

public class MediaSession {
    /** The session's state and the work behind its calls. */
    public final SessionImpl impl;

    MediaSession(String id, Player player, Callback callback, PendingIntent sessionActivity) {
        this.impl = new SessionImpl(this, id, player, callback, sessionActivity);
    }

    public final Player getPlayer() {
        return impl.player;
    }

    public final void setPlayer(Player player) {
        impl.player = player;
        impl.queue = new CommandQueue(player);
    }

    public final String getId() {
        return impl.id;
    }

    public final PendingIntent getSessionActivity() {
        return impl.sessionActivity;
    }

    public final void setSessionActivity(PendingIntent activity) {
        impl.sessionActivity = activity;
    }

    public final List<CallerIdentity> getConnectedControllers() {
        return impl.connectedControllers();
    }

    public final boolean isReleased() {
        return impl.released;
    }

    /** Disconnects every controller and leaves the service; the player is the app's to release. */
    public final void release() {
        impl.release();
    }

    /** Media3's MediaSession.Callback; every method has Media3's default answer. */
    public interface Callback {
        default ConnectionResult onConnect(MediaSession session, CallerIdentity controller) {
            return ConnectionResult.acceptAll();
        }

        default void onPostConnect(MediaSession session, CallerIdentity controller) {
        }

        default void onDisconnected(MediaSession session, CallerIdentity controller) {
        }

        /** Called after a controller's play (or other player) commands were run on the player. */
        default void onPlayerInteractionFinished(MediaSession session, CallerIdentity controller) {
        }

        default ListenableFuture<SessionResult> onCustomCommand(MediaSession session, CallerIdentity controller, SessionCommand customCommand, Bundle args) {
            return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED));
        }

        default ListenableFuture<List<MediaItem>> onAddMediaItems(MediaSession session, CallerIdentity controller, List<MediaItem> mediaItems) {
            // Hands every item back as given, unlike Media3, whose default fails with
            // UnsupportedOperationException when an item has no localConfiguration.
            return Futures.immediateFuture(mediaItems);
        }

        default ListenableFuture<MediaItemsWithStartPosition> onSetMediaItems(MediaSession session, CallerIdentity controller, List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
            return Futures.transform(onAddMediaItems(session, controller, mediaItems),
                    items -> new MediaItemsWithStartPosition(items, startIndex, startPositionMs),
                    MoreExecutors.directExecutor());
        }

        default ListenableFuture<MediaItemsWithStartPosition> onPlaybackResumption(MediaSession session, CallerIdentity controller) {
            return Futures.immediateFailedFuture(new UnsupportedOperationException());
        }

        /** Returns true when the app handled the media button itself. */
        default boolean onMediaButtonEvent(MediaSession session, CallerIdentity controller, Intent intent) {
            return false;
        }
    }

    /** Media3's MediaSession.MediaItemsWithStartPosition. */
    public static final class MediaItemsWithStartPosition {
        public final List<MediaItem> mediaItems;
        public final int startIndex;
        public final long startPositionMs;

        public MediaItemsWithStartPosition(List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
            this.mediaItems = mediaItems;
            this.startIndex = startIndex;
            this.startPositionMs = startPositionMs;
        }
    }
}
