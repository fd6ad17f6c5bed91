// Stand-in for the LibraryParams a library session sends with a search result change: the browser's
// hints as a bundle.
package unnamed;

import android.os.Bundle;

public final class Payload2 {
    public final Bundle extras;

    public Payload2(Bundle extras) {
        this.extras = extras;
    }
}
