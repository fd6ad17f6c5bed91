// Stand-in for Media3's SessionResult as it reaches a waiting controller: the result code and
// its extras.
package unnamed;

import android.os.Bundle;

public final class CallbackResult {
    public final int resultCode;
    public final Bundle extras;

    public CallbackResult(int resultCode, Bundle extras) {
        this.resultCode = resultCode;
        this.extras = extras;
    }
}
