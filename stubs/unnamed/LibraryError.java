// Stand-in for Media3's SessionError: an error code with a message and extras that a library
// result carries back to the browser.
package unnamed;

import android.os.Bundle;

public final class LibraryError {
    public final int code;
    public final String message;
    public final Bundle extras;

    public LibraryError(String message, int code, Bundle extras) {
        // Media3 refuses the success code and positive info codes as errors.
        if (code >= 0) throw new IllegalArgumentException("Error code must be negative: " + code);
        this.message = message;
        this.code = code;
        this.extras = extras;
    }
}
