// Stand-in for Media3's androidx.media3.session.SessionResult: the result code and extras a session
// answers a controller command with.
package androidx.media3.session;

import android.os.Bundle;
import android.os.SystemClock;

/**
 * Holds a command's result code, a copy of the given extras and the elapsed-realtime time at which
 * it was built.
 */
public final class SessionResult {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_INFO_SKIPPED = 1;
    public static final int RESULT_ERROR_UNKNOWN = -1;
    public static final int RESULT_ERROR_INVALID_STATE = -2;
    public static final int RESULT_ERROR_BAD_VALUE = -3;
    public static final int RESULT_ERROR_PERMISSION_DENIED = -4;
    public static final int RESULT_ERROR_IO = -5;
    public static final int RESULT_ERROR_NOT_SUPPORTED = -6;
    public static final int RESULT_ERROR_SESSION_DISCONNECTED = -100;

    public final int resultCode;
    public final Bundle extras;
    public final long completionTimeMs;

    public SessionResult(int resultCode) {
        this(resultCode, Bundle.EMPTY);
    }

    public SessionResult(int resultCode, Bundle extras) {
        this.resultCode = resultCode;
        this.extras = new Bundle(extras);
        this.completionTimeMs = SystemClock.elapsedRealtime();
    }
}
