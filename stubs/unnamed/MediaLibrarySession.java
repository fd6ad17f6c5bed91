// Stand-in for Media3's MediaLibraryService.MediaLibrarySession: a MediaSession that also answers
// browsers (Android Auto, a test standing in for it): library root, children, item and search
// requests go to the app's Callback and its results come back.
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;

public final class MediaLibrarySession extends MediaSession {
    public final Context context;
    /** What the session's browser tasks run against. */
    public final SearchSession libraryImpl = new SearchSession(this);

    MediaLibrarySession(Context context, String id, Player player, Callback callback, PendingIntent sessionActivity) {
        super(id, player, callback, sessionActivity);
        this.context = context;
    }

    private Callback libraryCallback() {
        return (Callback) impl.callback;
    }

    public ListenableFuture<LibraryResult<MediaItem>> getLibraryRoot(CallerIdentity browser, LibraryParams params) {
        return nonNull(libraryCallback().onGetLibraryRoot(this, browser, params), "onGetLibraryRoot");
    }

    public ListenableFuture<LibraryResult<List<MediaItem>>> getChildren(CallerIdentity browser, String parentId, int page, int pageSize, LibraryParams params) {
        if (TextUtils.isEmpty(parentId) || page < 0 || pageSize < 1) {
            return Futures.immediateFuture(LibraryResult.ofError(-3));
        }
        return nonNull(libraryCallback().onGetChildren(this, browser, parentId, page, pageSize, params), "onGetChildren");
    }

    public ListenableFuture<LibraryResult<MediaItem>> getItem(CallerIdentity browser, String mediaId) {
        if (TextUtils.isEmpty(mediaId)) return Futures.immediateFuture(LibraryResult.ofError(-3));
        return nonNull(libraryCallback().onGetItem(this, browser, mediaId), "onGetItem");
    }

    /** A browser's search request, run as Media3 runs it: as a session task. */
    @SuppressWarnings("unchecked")
    public ListenableFuture<LibraryResult<Void>> search(CallerIdentity browser, String query, LibraryParams params) {
        if (TextUtils.isEmpty(query)) return Futures.immediateFuture(LibraryResult.ofError(-3));
        return (ListenableFuture<LibraryResult<Void>>) new SearchCallback(query, params, (byte) 0).execute(libraryImpl, browser, 0);
    }

    /** A browser's subscription to a parent's children, run as a session task. */
    @SuppressWarnings("unchecked")
    public ListenableFuture<LibraryResult<Void>> subscribe(CallerIdentity browser, String parentId, LibraryParams params) {
        if (TextUtils.isEmpty(parentId)) return Futures.immediateFuture(LibraryResult.ofError(-3));
        return (ListenableFuture<LibraryResult<Void>>) new SearchCallback(parentId, params, (byte) 1).execute(libraryImpl, browser, 0);
    }

    ListenableFuture<LibraryResult<Void>> onSearch(CallerIdentity browser, String query, LibraryParams params) {
        return nonNull(libraryCallback().onSearch(this, browser, query, params), "onSearch");
    }

    ListenableFuture<LibraryResult<Void>> onSubscribe(CallerIdentity browser, String parentId, LibraryParams params) {
        return nonNull(libraryCallback().onSubscribe(this, browser, parentId, params), "onSubscribe");
    }

    public ListenableFuture<LibraryResult<List<MediaItem>>> getSearchResult(CallerIdentity browser, String query, int page, int pageSize, LibraryParams params) {
        if (TextUtils.isEmpty(query) || page < 0 || pageSize < 1) {
            return Futures.immediateFuture(LibraryResult.ofError(-3));
        }
        return nonNull(libraryCallback().onGetSearchResult(this, browser, query, page, pageSize, params), "onGetSearchResult");
    }

    private static <T> T nonNull(T future, String method) {
        if (future == null) throw new NullPointerException(method + " must return non-null future");
        return future;
    }

    /** Media3's MediaLibrarySession.Callback; unhandled library calls answer "not supported". */
    public interface Callback extends MediaSession.Callback {
        default ListenableFuture<LibraryResult<MediaItem>> onGetLibraryRoot(MediaLibrarySession session, CallerIdentity browser, LibraryParams params) {
            return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_NOT_SUPPORTED));
        }

        default ListenableFuture<LibraryResult<MediaItem>> onGetItem(MediaLibrarySession session, CallerIdentity browser, String mediaId) {
            return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_NOT_SUPPORTED));
        }

        default ListenableFuture<LibraryResult<List<MediaItem>>> onGetChildren(MediaLibrarySession session, CallerIdentity browser, String parentId, int page, int pageSize, LibraryParams params) {
            return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_NOT_SUPPORTED));
        }

        default ListenableFuture<LibraryResult<Void>> onSearch(MediaLibrarySession session, CallerIdentity browser, String query, LibraryParams params) {
            return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_NOT_SUPPORTED));
        }

        /** Media3's default: a parent that the app can return as an item may be subscribed to. */
        default ListenableFuture<LibraryResult<Void>> onSubscribe(MediaLibrarySession session, CallerIdentity browser, String parentId, LibraryParams params) {
            return Futures.transform(onGetItem(session, browser, parentId),
                    result -> result.resultCode == LibraryResult.RESULT_SUCCESS && result.value != null
                            ? LibraryResult.ofVoid(params)
                            : LibraryResult.<Void>ofError(result.resultCode < 0 ? result.resultCode : -3),
                    MoreExecutors.directExecutor());
        }

        default ListenableFuture<LibraryResult<List<MediaItem>>> onGetSearchResult(MediaLibrarySession session, CallerIdentity browser, String query, int page, int pageSize, LibraryParams params) {
            return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_NOT_SUPPORTED));
        }
    }

    /** Media3's MediaLibrarySession.Builder. */
    public static final class Builder {
        private final Context context;
        private final Player player;
        private final Callback callback;
        private String id = "";
        private PendingIntent sessionActivity;

        public Builder(Context context, Player player, Callback callback) {
            if (context == null || player == null || callback == null) throw new NullPointerException();
            this.context = context;
            this.player = player;
            this.callback = callback;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setSessionActivity(PendingIntent activity) {
            this.sessionActivity = activity;
            return this;
        }

        public MediaLibrarySession build() {
            return new MediaLibrarySession(context, id, player, callback, sessionActivity);
        }
    }
}
