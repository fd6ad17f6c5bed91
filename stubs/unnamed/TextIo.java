// Holder handing on to kotlin.io.FilesKt.writeTextImpl (the body of File.writeText).
package unnamed;

import java.io.OutputStream;
import java.nio.charset.Charset;

import kotlin.io.FilesKt;

public final class TextIo {
    private TextIo() {
    }

    public static void writeText(OutputStream output, String text, Charset charset) {
        FilesKt.writeTextImpl(output, text, charset);
    }
}
