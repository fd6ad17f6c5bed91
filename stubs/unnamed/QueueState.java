// Stand-in for Media3's MediaController: a controller of a session service in the same process. It
// binds the service named by its token (or finds the running instance), asks the service's session
// to accept it, completes its ControllerFuture, and then reads the session's player and forwards
// play/pause/seek/media-item and custom commands to the session until released.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import androidx.media3.session.SessionResult;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class QueueState {
    private static final String TAG = "MediaController";

    public final Context context;
    public final ServiceToken token;
    public final Bundle connectionHints;
    public final ControllerEvents listener;
    public final Looper applicationLooper;
    public final ControllerFuture holder;
    public final CachingBitmapLoader bitmapLoader;
    /** How the session sees this controller. */
    public final CallerIdentity caller;

    private final Handler handler;
    private ServiceConnection connection;
    private MediaSession session;
    private boolean released;
    /** Listeners of the controller; they hear the session player's events while connected. */
    private final List<PlaybackListener> listeners = new ArrayList<>();

    public QueueState(Context context, ServiceToken token, Bundle connectionHints, ControllerEvents listener,
            Looper applicationLooper, ControllerFuture holder, CachingBitmapLoader bitmapLoader) {
        this.context = context;
        this.token = token;
        this.connectionHints = new Bundle(connectionHints);
        this.listener = listener;
        this.applicationLooper = applicationLooper;
        this.holder = holder;
        this.bitmapLoader = bitmapLoader;
        this.handler = new Handler(applicationLooper);
        // The controller runs in the app's own process, so the session trusts it.
        this.caller = new CallerIdentity(context.getPackageName(), Process.myUid(), 1, true, this.connectionHints);
        connect();
    }

    private void connect() {
        // Legacy tokens are refused here. Media3's MediaController connects to legacy sessions
        // through its own compatibility implementation.
        if (token.isLegacy()) {
            Log.w(TAG, "Legacy sessions can't be connected in-process: " + token);
            runOnApplicationThread(this::reject);
            return;
        }
        ComponentName component = token.getComponentName();
        String action = token.impl.getType() == SessionToken.TYPE_LIBRARY_SERVICE
                ? MediaLibraryService.SERVICE_INTERFACE : ServiceToken.MEDIA_SESSION_SERVICE_INTERFACE;
        Intent intent = new Intent(action).setClassName(component.getPackageName(), component.getClassName());
        ServiceConnection serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                runOnApplicationThread(() -> onBound(binder));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                runOnApplicationThread(QueueState.this::release);
            }
        };
        connection = serviceConnection;
        boolean bound;
        try {
            bound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            Log.w(TAG, "bind to " + token + " not allowed", e);
            bound = false;
        }
        if (!bound) {
            connection = null;
            // Without a binding only an already running service can be reached.
            runOnApplicationThread(() -> onBound(null));
        }
    }

    private void onBound(IBinder binder) {
        if (released) return;
        MediaLibraryService service = binder instanceof MediaLibraryService.LocalBinder
                ? ((MediaLibraryService.LocalBinder) binder).service
                : MediaLibraryService.runningInstance(context, token.getComponentName());
        MediaSession target = service == null ? null : service.sessionFor(caller);
        ConnectionResult result = target == null ? null : target.impl.connect(caller, this);
        if (result == null || !result.isAccepted) {
            Log.w(TAG, "Session of " + token + " did not accept the controller");
            reject();
            return;
        }
        session = target;
        for (PlaybackListener listener : listeners) target.getPlayer().addListener(listener);
        holder.onAccepted();
    }

    private void reject() {
        release();
        holder.onRejected();
    }

    private void runOnApplicationThread(Runnable task) {
        if (Looper.myLooper() == applicationLooper) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    /** Media3's MediaController.releaseFuture: cancels a pending future or releases its controller. */
    public static void releaseFuture(Future<? extends QueueState> future) {
        if (future.cancel(true)) return;
        QueueState controller;
        try {
            controller = Futures.getDone(future);
        } catch (CancellationException | ExecutionException e) {
            return;
        }
        controller.release();
    }

    public void release() {
        if (released) return;
        released = true;
        MediaSession connected = session;
        session = null;
        if (connected != null) {
            for (PlaybackListener listener : listeners) connected.getPlayer().removeListener(listener);
            connected.impl.disconnect(caller, this);
        }
        listeners.clear();
        if (connection != null) {
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException e) {
                // Not bound (any more).
            }
            connection = null;
        }
        listener.onDisconnected(this);
    }

    public void addListener(PlaybackListener listener) {
        if (released || listeners.contains(listener)) return;
        listeners.add(listener);
        Player player = player();
        if (player != null) player.addListener(listener);
    }

    public void removeListener(PlaybackListener listener) {
        if (!listeners.remove(listener)) return;
        Player player = player();
        if (player != null) player.removeListener(listener);
    }

    /** The session went away (released by the app). */
    void onSessionReleased() {
        release();
    }

    public boolean isConnected() {
        return session != null;
    }

    private Player player() {
        return session == null ? null : session.getPlayer();
    }

    /** The current media item, or null when there is none or the controller isn't connected. */
    public MediaItem current() {
        Player player = player();
        return player == null ? null : player.getCurrentMediaItem();
    }

    public int getItemCount() {
        Player player = player();
        return player == null ? 0 : player.getMediaItemCount();
    }

    public MediaItem getItemAt(int index) {
        return player().getMediaItemAt(index);
    }

    /** The current media item's index in the queue. */
    public int getInitialIndex() {
        Player player = player();
        return player == null ? 0 : player.getCurrentMediaItemIndex();
    }

    /** Whether the current item is playing (the queue marks it so). */
    public boolean getSelectedIndex() {
        Player player = player();
        return player != null && player.isPlaying();
    }

    public ListenableFuture<SessionResult> sendCommand(SessionCommand command, Bundle args) {
        if (session == null) {
            return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_SESSION_DISCONNECTED));
        }
        return session.impl.customCommand(caller, command, args);
    }

    /**
     * Like the other calls on this class, play runs on whatever thread calls it. Media3's
     * MediaController throws IllegalStateException when called off its application thread.
     */
    public void play() {
        if (session != null) session.impl.play(caller);
    }

    public void pause() {
        Player player = player();
        if (player != null) player.pause();
    }

    public void seekTo(long positionMs) {
        Player player = player();
        if (player != null) player.seekTo(positionMs);
    }

    public void seekTo(int mediaItemIndex, long positionMs) {
        Player player = player();
        if (player != null) player.seekTo(mediaItemIndex, positionMs);
    }

    public void seekToNext() {
        Player player = player();
        if (player != null) player.seekToNext();
    }

    public void seekToPrevious() {
        Player player = player();
        if (player != null) player.seekToPrevious();
    }

    public ListenableFuture<SessionResult> setMediaItems(List<MediaItem> items, int startIndex, long startPositionMs) {
        if (session == null) {
            return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_SESSION_DISCONNECTED));
        }
        return session.impl.setMediaItems(caller, items, startIndex, startPositionMs);
    }

    public ListenableFuture<SessionResult> addMediaItems(int index, List<MediaItem> items) {
        if (session == null) {
            return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_SESSION_DISCONNECTED));
        }
        return session.impl.addMediaItems(caller, index, items);
    }
}
