/*
 * A static helper that passes the downloader's httpClient, the URL and missingIsNull on to
 * Downloader.download and returns its bytes.
 */
package unnamed;

/** Fetches a URL through a Downloader's client. */
public final class Http {
    private Http() {
    }

    public static byte[] get(Downloader downloader, String url, boolean missingIsNull) {
        return Downloader.download(downloader.httpClient, url, missingIsNull);
    }
}
