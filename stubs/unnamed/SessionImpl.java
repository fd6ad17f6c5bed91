// Stand-in for Media3's MediaSessionImpl: the state behind a MediaSession (player, callback,
// connected controllers) and the work of its calls, run on the caller's thread in-process.
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;

import androidx.media3.session.SessionResult;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SessionImpl {
    private static final String TAG = "MediaSessionImpl";

    public final MediaSession session;
    public final String id;
    public final MediaSession.Callback callback;
    public Player player;
    /** The player as the session's play handling uses it. */
    public CommandQueue queue;
    /** The thread the session was built on; its player is used there. */
    public final Looper applicationLooper;
    public PendingIntent sessionActivity;
    public boolean released;
    /** The service the session was added to, if any. */
    public MediaLibraryService service;

    private final Map<CallerIdentity, ConnectionResult> controllers = new LinkedHashMap<>();
    private final List<QueueState> localControllers = new ArrayList<>();

    SessionImpl(MediaSession session, String id, Player player, MediaSession.Callback callback, PendingIntent sessionActivity) {
        // Only a null player is rejected in this stub, while Media3's session builder also
        // requires a player whose canAdvertiseSession() is true.
        if (player == null) throw new NullPointerException("player must not be null");
        this.session = session;
        this.id = id;
        this.player = player;
        this.queue = new CommandQueue(player);
        // Media3 takes the application thread from the player's own application looper, but this
        // stub uses the looper of the thread running the constructor, or the main looper if that
        // thread has none.
        this.applicationLooper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.callback = callback;
        this.sessionActivity = sessionActivity;
    }

    /** Whether the caller is a connected controller of this session. */
    public boolean contains(CallerIdentity caller) {
        return controllers.containsKey(caller);
    }

    public List<CallerIdentity> connectedControllers() {
        return new ArrayList<>(controllers.keySet());
    }

    /** Asks the callback whether the caller may connect; an accepted caller is kept. */
    public ConnectionResult connect(CallerIdentity caller, QueueState controller) {
        if (released) return ConnectionResult.reject();
        ConnectionResult result = callback.onConnect(session, caller);
        if (result == null || !result.isAccepted) return ConnectionResult.reject();
        controllers.put(caller, result);
        if (controller != null) localControllers.add(controller);
        callback.onPostConnect(session, caller);
        return result;
    }

    public void disconnect(CallerIdentity caller, QueueState controller) {
        if (controller != null) localControllers.remove(controller);
        if (controllers.remove(caller) != null) {
            callback.onDisconnected(session, caller);
        }
    }

    public ListenableFuture<SessionResult> customCommand(CallerIdentity caller, SessionCommand command, Bundle args) {
        ConnectionResult connection = controllers.get(caller);
        if (connection == null) {
            return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_SESSION_DISCONNECTED));
        }
        if (!connection.allows(command)) {
            return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_PERMISSION_DENIED));
        }
        ListenableFuture<SessionResult> result = callback.onCustomCommand(session, caller, command, args);
        if (result == null) throw new NullPointerException("onCustomCommand must return non-null future");
        return result;
    }

    /** Lets the callback resolve the items, then puts them in the player. */
    public ListenableFuture<SessionResult> setMediaItems(CallerIdentity caller, List<MediaItem> items, int startIndex, long startPositionMs) {
        ListenableFuture<MediaSession.MediaItemsWithStartPosition> resolved =
                callback.onSetMediaItems(session, caller, items, startIndex, startPositionMs);
        return whenResolved(resolved, value -> {
            if (value.startIndex == -1) {
                player.setMediaItems(value.mediaItems);
            } else {
                player.setMediaItems(value.mediaItems, value.startIndex, value.startPositionMs);
            }
        });
    }

    public ListenableFuture<SessionResult> addMediaItems(CallerIdentity caller, int index, List<MediaItem> items) {
        ListenableFuture<List<MediaItem>> resolved = callback.onAddMediaItems(session, caller, items);
        return whenResolved(resolved, value -> player.addMediaItems(Math.min(index, player.getMediaItemCount()), value));
    }

    private interface Apply<T> {
        void apply(T value);
    }

    /** The last items command still resolving: play waits for it, as Media3 runs a controller's commands in order. */
    private ListenableFuture<SessionResult> pendingItems;

    private <T> ListenableFuture<SessionResult> whenResolved(ListenableFuture<T> resolved, Apply<T> apply) {
        SettableFuture<SessionResult> result = SettableFuture.create();
        // One field keeps only the latest items command from any caller, so play waits on that one
        // alone, where Media3 queues each controller's commands on their own.
        pendingItems = result;
        Futures.addCallback(resolved, new FutureCallback<T>() {
            @Override
            public void onSuccess(T value) {
                runOnApplicationThread(() -> {
                    if (released) {
                        result.set(new SessionResult(SessionResult.RESULT_ERROR_SESSION_DISCONNECTED));
                        return;
                    }
                    apply.apply(value);
                    result.set(new SessionResult(SessionResult.RESULT_SUCCESS));
                });
            }

            @Override
            public void onFailure(Throwable t) {
                Log.w(TAG, "Media items could not be resolved", t);
                result.set(new SessionResult(t instanceof UnsupportedOperationException
                        ? SessionResult.RESULT_ERROR_NOT_SUPPORTED : SessionResult.RESULT_ERROR_UNKNOWN));
            }
        }, MoreExecutors.directExecutor());
        return result;
    }

    /**
     * Play as Media3 does it for a controller's play request: an empty player first asks the
     * callback for the items to resume, an idle player is prepared and an ended one starts over.
     */
    public void play(CallerIdentity caller) {
        ListenableFuture<SessionResult> pending = pendingItems;
        if (pending != null && !pending.isDone()) {
            pending.addListener(() -> runOnApplicationThread(() -> play(caller)), MoreExecutors.directExecutor());
            return;
        }
        if (player.getMediaItemCount() == 0) {
            ListenableFuture<MediaSession.MediaItemsWithStartPosition> resumption =
                    callback.onPlaybackResumption(session, caller);
            Futures.addCallback(resumption, new FutureCallback<MediaSession.MediaItemsWithStartPosition>() {
                @Override
                public void onSuccess(MediaSession.MediaItemsWithStartPosition value) {
                    if (released) return;
                    runOnApplicationThread(new PlayerCommandTask(new CommandHolder(session), value, true, true, caller));
                }

                @Override
                public void onFailure(Throwable t) {
                    if (!(t instanceof UnsupportedOperationException)) {
                        Log.e(TAG, "Failure calling MediaSession.Callback.onPlaybackResumption()", t);
                    }
                    runOnApplicationThread(() -> {
                        prepareAndPlay();
                        dispatch(caller);
                    });
                }
            }, MoreExecutors.directExecutor());
            return;
        }
        prepareAndPlay();
        dispatch(caller);
    }

    /** Media3's Util.handlePlayButtonAction. */
    private void prepareAndPlay() {
        int state = queue.state();
        if (state == Player.STATE_IDLE && queue.supports(CommandQueue.COMMAND_PREPARE)) {
            queue.stop();
        } else if (state == Player.STATE_ENDED && queue.supports(CommandQueue.COMMAND_SEEK_TO_DEFAULT_POSITION)) {
            queue.release();
        }
        if (queue.supports(CommandQueue.COMMAND_PLAY_PAUSE)) queue.play();
    }

    private void runOnApplicationThread(Runnable task) {
        if (Looper.myLooper() == applicationLooper) {
            task.run();
        } else {
            new Handler(applicationLooper).post(task);
        }
    }

    /** Media3's verifyApplicationThread: the session's player is only used on its own thread. */
    public void verifyApplicationThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player callback method is called from a wrong thread");
        }
    }

    /** Media3's onPlayerInteractionFinishedOnHandler: tells the callback a controller's commands ran. */
    public void dispatch(CallerIdentity caller) {
        callback.onPlayerInteractionFinished(session, caller);
    }

    /**
     * A media button intent: the callback may handle it; otherwise a key press becomes play,
     * pause, play/pause, next, previous or stop on the player.
     */
    public boolean handleMediaButtonIntent(Intent intent) {
        if (released || intent == null || !Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) return false;
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event == null) return false;
        CallerIdentity caller = CallerIdentity.mediaButtonCaller();
        if (callback.onMediaButtonEvent(session, caller, intent)) return true;
        if (event.getAction() != KeyEvent.ACTION_DOWN || event.getRepeatCount() != 0) {
            // Only the first press counts; the release and repeats are consumed.
            return isMediaKey(event.getKeyCode());
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                play(caller);
                return true;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                player.pause();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK: {
                int state = player.getPlaybackState();
                if (player.getPlayWhenReady() && state != Player.STATE_IDLE && state != Player.STATE_ENDED) {
                    player.pause();
                } else {
                    play(caller);
                }
                return true;
            }
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                player.seekToNext();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                player.seekToPrevious();
                return true;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                player.stop();
                return true;
            default:
                return false;
        }
    }

    private static boolean isMediaKey(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_NEXT:
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
            case KeyEvent.KEYCODE_MEDIA_STOP:
                return true;
            default:
                return false;
        }
    }

    public void release() {
        if (released) return;
        released = true;
        for (QueueState controller : new ArrayList<>(localControllers)) {
            controller.onSessionReleased();
        }
        localControllers.clear();
        for (CallerIdentity caller : new ArrayList<>(controllers.keySet())) {
            controllers.remove(caller);
            callback.onDisconnected(session, caller);
        }
        if (service != null) service.removeSession(session);
    }
}
