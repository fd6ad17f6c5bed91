// Stand-in for Media3's DataSourceException: an IOException of a data source with the
// PlaybackException error code that says why it failed.
package unnamed;

import java.io.IOException;

public class IoErrorBase extends IOException {
    public final int reason;

    public IoErrorBase(String message, IOException cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }
}
