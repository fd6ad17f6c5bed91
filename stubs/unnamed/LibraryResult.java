// Stand-in for Media3's LibraryResult: what a library session answers a browser's get-root,
// get-children, get-item and search requests with.
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public final class LibraryResult<V> {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_ERROR_NOT_SUPPORTED = -6;

    public final int resultCode;
    public final long completionTimeMs;
    public final LibraryParams params;
    public final V value;
    public final LibraryError sessionError;

    private LibraryResult(int resultCode, V value, LibraryParams params, LibraryError sessionError) {
        this.resultCode = resultCode;
        this.completionTimeMs = SystemClock.elapsedRealtime();
        this.value = value;
        this.params = params;
        this.sessionError = sessionError;
    }

    public static LibraryResult<MediaItem> ofItem(MediaItem item, LibraryParams params) {
        return new LibraryResult<>(RESULT_SUCCESS, item, params, null);
    }

    public static LibraryResult<List<MediaItem>> ofItemList(List<MediaItem> items, LibraryParams params) {
        for (MediaItem item : items) {
            if (item == null) throw new NullPointerException("items shouldn't contain null");
        }
        return new LibraryResult<>(RESULT_SUCCESS, new ArrayList<>(items), params, null);
    }

    public static LibraryResult<Void> ofVoid(LibraryParams params) {
        return new LibraryResult<>(RESULT_SUCCESS, null, params, null);
    }

    public static <V> LibraryResult<V> ofError(int errorCode) {
        return ofError(errorCode, null);
    }

    public static <V> LibraryResult<V> ofError(int errorCode, LibraryParams params) {
        if (errorCode >= 0) throw new IllegalArgumentException("Error code must be negative: " + errorCode);
        return new LibraryResult<>(errorCode, null, params, new LibraryError("no error message provided", errorCode, android.os.Bundle.EMPTY));
    }

    public static <V> LibraryResult<V> ofError(LibraryError error) {
        return new LibraryResult<>(error.code, null, null, error);
    }
}
