// Stand-in for ActivityResultRegistry's CallbackAndContract: the callback of a key and the
// contract's result parsing.
package unnamed;

import android.content.Intent;

public final class ResultEntry {
    public final ActivityResultCallback callback;
    public final Parser parser;

    public ResultEntry(ActivityResultCallback callback, Parser parser) {
        this.callback = callback;
        this.parser = parser;
    }

    /** ActivityResultContract.parseResult. */
    public interface Parser {
        Object parseResult(int resultCode, Intent intent);
    }
}
