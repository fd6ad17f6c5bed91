/*
 * Downloads update manifests as byte arrays, capped at MAX_BYTES. Every Downloader built without
 * an argument shares the lazily created client. Before each request, URLs on the default server
 * are redirected to the server property when it is set. HTTP failures surface as an undeclared
 * IOException, except for an optional manifest's 404, which becomes null.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches the update manifests over HTTP with one shared client (10-second timeouts, no retries,
 * no redirects; built by TypedSupplier type 25).
 */
public final class Downloader {
    /** Manifests larger than this are cut here, one byte past what parseUpdateInfo accepts. */
    private static final int MAX_BYTES = 16385;

    /** The update server that the code names. */
    private static final String DEFAULT_SERVER = "https://updates.example";

    /**
     * Where update requests go instead of DEFAULT_SERVER (e.g. "http://127.0.0.1:8080"); set with
     * the system property bones.update.server, unset keeps the default.
     */
    public static volatile String server = System.getProperty("bones.update.server");

    /**
     * Built on the first getValue call and reused afterwards, so every default Downloader shares
     * one client.
     */
    public static final Lazy client = LazyKt.lazy(() -> new TypedSupplier((byte) 25).a());

    public final e63 httpClient;

    public Downloader(e63 httpClient) {
        this.httpClient = httpClient;
    }

    public Downloader() {
        this((e63) client.getValue());
    }

    /**
     * Returns the body of url. A 404 yields null when missingIsNull is set (an optional manifest);
     * any other unsuccessful answer, like a failed connection, throws IOException (undeclared, as
     * from Kotlin).
     */
    public static byte[] download(e63 client, String url, boolean missingIsNull) {
        // The checked IOException is rethrown without being wrapped, so callers can catch it as
        // IOException even though download does not declare it.
        try {
            return fetch(client, url, missingIsNull);
        } catch (IOException e) {
            throw Downloader.<RuntimeException>sneaky(e);
        }
    }

    /**
     * Type erasure makes the cast to T unchecked, which lets a checked exception escape through a
     * method that declares only RuntimeException.
     */
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }

    private static byte[] fetch(e63 client, String url, boolean missingIsNull) throws IOException {
        // server is read once, so the check and the rewrite below use the same value even if
        // another thread changes it.
        String target = server;
        // The trailing slash confines the match to paths on the default server. The part after the
        // server is kept: DEFAULT_SERVER followed by /manifest becomes server followed by
        // /manifest.
        if (target != null && url.startsWith(DEFAULT_SERVER + "/")) {
            url = target + url.substring(DEFAULT_SERVER.length());
        }
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response on every exit, including the early returns and
        // the throw.
        try (Response response = client.client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                if (missingIsNull && response.code() == 404) {
                    return null;
                }
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            ResponseBody body = response.body();
            if (body == null) {
                return null;
            }
            try (InputStream in = body.byteStream()) {
                // Reads until end of stream or MAX_BYTES, whichever comes first. Longer bodies are
                // cut off at MAX_BYTES bytes.
                return in.readNBytes(MAX_BYTES);
            }
        }
    }
}
