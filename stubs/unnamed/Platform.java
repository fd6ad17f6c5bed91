// Stand-in for OkHttp's Platform: logs warnings, with the stack trace recorded where a leaked
// call began when there is one.
package unnamed;

import java.util.logging.Level;

public class Platform {
    public static final Platform INSTANCE = new Platform();
    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("okhttp3.OkHttpClient");

    public void logWarning(Object stackTrace, String message) {
        if (stackTrace instanceof Throwable) {
            LOG.log(Level.WARNING, message, (Throwable) stackTrace);
        } else {
            LOG.log(Level.WARNING, message);
        }
    }
}
