// Holder handing on to kotlin.io.CloseableKt.closeFinally (the end of Closeable.use). Compose
// alignment constants under the same name are added by their owner.
package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class Alignments {
    private Alignments() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
