// Stand-in for Media3's LibraryResult: what a library session answers a browser's get-root,
// get-children, get-item and search requests with.
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public final class LibraryResult<V> {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_ERROR_NOT_SUPPORTED = -6;

    public static final int VALUE_TYPE_VOID = 1;
    public static final int VALUE_TYPE_ITEM = 2;
    public static final int VALUE_TYPE_ITEM_LIST = 3;
    public static final int VALUE_TYPE_ERROR = 4;

    public final int resultCode;
    public final long completionTimeMs;
    public final LibraryParams params;
    public final V value;
    public final LibraryError sessionError;
    public final int valueType;

    private static <V> LibraryResult<V> create(int resultCode, V value, LibraryParams params, LibraryError sessionError, int valueType) {
        return new LibraryResult<>(resultCode, SystemClock.elapsedRealtime(), params, sessionError, value, valueType);
    }

    public LibraryResult(int resultCode, long completionTimeMs, LibraryParams params, LibraryError sessionError, V value, int valueType) {
        this.resultCode = resultCode;
        this.completionTimeMs = completionTimeMs;
        this.params = params;
        this.sessionError = sessionError;
        this.value = value;
        this.valueType = valueType;
    }

    /** Media3's verifyMediaItem: a library item needs a media id and its browsable/playable flags. */
    public static void validate(MediaItem item) {
        if (item.mediaId == null || item.mediaId.isEmpty()) throw new IllegalArgumentException("mediaId must not be empty");
        if (item.mediaMetadata.isBrowsable == null) throw new IllegalArgumentException("mediaMetadata must specify isBrowsable");
        if (item.mediaMetadata.isPlayable == null) throw new IllegalArgumentException("mediaMetadata must specify isPlayable");
    }

    public static LibraryResult<MediaItem> ofItem(MediaItem item, LibraryParams params) {
        validate(item);
        return create(RESULT_SUCCESS, item, params, null, VALUE_TYPE_ITEM);
    }

    public static LibraryResult<List<MediaItem>> ofItemList(List<MediaItem> items, LibraryParams params) {
        for (MediaItem item : items) {
            if (item == null) throw new NullPointerException("items shouldn't contain null");
            validate(item);
        }
        // The kept copy is a mutable ArrayList, unlike Media3, which stores an ImmutableList copy
        // of the items.
        return create(RESULT_SUCCESS, (List<MediaItem>) new ArrayList<>(items), params, null, VALUE_TYPE_ITEM_LIST);
    }

    public static LibraryResult<Void> ofVoid(LibraryParams params) {
        return create(RESULT_SUCCESS, (Void) null, params, null, VALUE_TYPE_VOID);
    }

    public static <V> LibraryResult<V> ofError(int errorCode) {
        return ofError(errorCode, null);
    }

    public static <V> LibraryResult<V> ofError(int errorCode, LibraryParams params) {
        if (errorCode >= 0) throw new IllegalArgumentException("Error code must be negative: " + errorCode);
        return create(errorCode, (V) null, params, new LibraryError("no error message provided", errorCode, android.os.Bundle.EMPTY), VALUE_TYPE_ERROR);
    }

    public static <V> LibraryResult<V> ofError(LibraryError error) {
        return create(error.code, (V) null, null, error, VALUE_TYPE_ERROR);
    }
}
