/*
 * Creates a default object and writes objects to, or reads them from, streams.
 */
package unnamed;

import java.io.FileInputStream;

public interface ObjectCodec {
    Object create();

    void write(Object obj, java.io.OutputStream output);

    Object read(FileInputStream fileInputStream);
}
