// Stand-in for Media3's MediaLibraryService (with MediaSessionService's part): the service base that
// keeps the session the app builds in onGetSession, lets controllers in the same process reach it
// (through the binder onBind returns, or as the running instance) and hands media button intents
// it is started with to the session.
package unnamed;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class MediaLibraryService extends Service {
    public static final String SERVICE_INTERFACE = "androidx.media3.session.MediaLibraryService";

    /** Services created and not yet destroyed, so in-process controllers can find them. */
    private static final List<MediaLibraryService> RUNNING = new CopyOnWriteArrayList<>();

    private final List<MediaSession> sessions = new ArrayList<>();

    /** Returns the session for the controller; null rejects it. */
    public abstract MediaLibrarySession onGetSession(CallerIdentity controllerInfo);

    @Override
    public void onCreate() {
        super.onCreate();
        RUNNING.add(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (intent == null) return null;
        String action = intent.getAction();
        if (SERVICE_INTERFACE.equals(action)
                || ServiceToken.MEDIA_SESSION_SERVICE_INTERFACE.equals(action)
                || ServiceToken.LEGACY_BROWSER_SERVICE_INTERFACE.equals(action)) {
            // Every accepted action gets the in-process binder; Media3 returns a remote session
            // binder, and for the legacy browser action the legacy browser service's binder.
            return new LocalBinder(this);
        }
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            handleMediaButtonIntent(intent);
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        RUNNING.remove(this);
        super.onDestroy();
    }

    public final void addSession(MediaSession session) {
        if (session == null) throw new NullPointerException("session must not be null");
        if (session.isReleased()) throw new IllegalArgumentException("session is already released");
        if (!sessions.contains(session)) {
            sessions.add(session);
            // Only records the session; Media3 also hands it to the service's notification manager
            // to show its playback notification.
            session.impl.service = this;
        }
    }

    public final void removeSession(MediaSession session) {
        if (sessions.remove(session) && session.impl.service == this) session.impl.service = null;
    }

    public final List<MediaSession> getSessions() {
        return new ArrayList<>(sessions);
    }

    public final boolean isSessionAdded(MediaSession session) {
        return sessions.contains(session);
    }

    /** The session a controller connects to: the app's answer to onGetSession, kept by the service. */
    public final MediaSession sessionFor(CallerIdentity caller) {
        MediaSession session = onGetSession(caller);
        if (session == null || session.isReleased()) return null;
        addSession(session);
        return session;
    }

    /** Hands a media button intent to the service's session (asking the app for one if none is kept). */
    public final boolean handleMediaButtonIntent(Intent intent) {
        MediaSession session = sessions.isEmpty() ? sessionFor(CallerIdentity.mediaButtonCaller()) : sessions.get(0);
        return session != null && session.impl.handleMediaButtonIntent(intent);
    }

    /**
     * The created instance of the service class the component names in the process of [context],
     * or null. A process has one application, so an instance under another one belongs to a process
     * that is gone (under Robolectric: an earlier test's).
     */
    public static MediaLibraryService runningInstance(Context context, ComponentName component) {
        for (MediaLibraryService service : RUNNING) {
            if (service.getClass().getName().equals(component.getClassName())
                    && service.getPackageName().equals(component.getPackageName())
                    && service.getApplication() == context.getApplicationContext()) {
                return service;
            }
        }
        return null;
    }

    /** What onBind returns: in-process, the service itself. */
    public static final class LocalBinder extends Binder {
        public final MediaLibraryService service;

        public LocalBinder(MediaLibraryService service) {
            this.service = service;
        }
    }
}
