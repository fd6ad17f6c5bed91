/*
 * Closeable source that reads a byte count into an okio Buffer and exposes a Timeout.
 */
package unnamed;

import java.io.Closeable;

import okio.Buffer;
import okio.Timeout;

public interface ByteSource extends Closeable {
    long read(long byteCount, Buffer sink);

    Timeout timeout();
}
