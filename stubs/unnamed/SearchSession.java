// Stand-in for Media3's MediaLibrarySessionImpl as browser tasks (SearchCallback) see it: a search
// (query) or a subscription to a parent (queryAlternate) handed to the library session's callback.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class SearchSession {
    public final MediaLibrarySession session;

    public SearchSession(MediaLibrarySession session) {
        this.session = session;
    }

    /** Media3's onSearchOnHandler. */
    public ListenableFuture<LibraryResult<Void>> query(CallerIdentity browser, String query, LibraryParams params) {
        return session.onSearch(browser, query, params);
    }

    /** Media3's onSubscribeOnHandler. */
    public ListenableFuture<LibraryResult<Void>> queryAlternate(CallerIdentity browser, String parentId, LibraryParams params) {
        return session.onSubscribe(browser, parentId, params);
    }
}
