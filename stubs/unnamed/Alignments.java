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

    // A lazy layout's visible slots at an offset (compose): the measurer's laid-out slots.
    public static java.util.List slotsFor(Measurer measurer, Object constraints, int offset, Object extra) {
        return new java.util.ArrayList<>(measurer.visible);
    }
}
