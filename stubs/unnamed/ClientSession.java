// Stand-in for Media3's MediaLibrarySessionImpl as its browser tasks see it: the app's library
// callback (AutoMediaBrowser) and the browsers that made requests to it.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ClientSession {
    public final AutoMediaBrowser browser;
    public final Set<CallerIdentity> callers = new LinkedHashSet<>();

    public ClientSession(AutoMediaBrowser browser) {
        this.browser = browser;
    }

    public synchronized void registerCaller(CallerIdentity caller) {
        callers.add(caller);
    }
}
