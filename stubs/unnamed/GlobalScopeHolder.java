// Holder handing on to kotlinx.coroutines.GlobalScope.
package unnamed;

import kotlinx.coroutines.GlobalScope;

public final class GlobalScopeHolder {
    public static final GlobalScope INSTANCE = GlobalScope.INSTANCE;

    private GlobalScopeHolder() {
    }
}
