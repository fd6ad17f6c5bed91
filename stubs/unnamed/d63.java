// Stand-in for OkHttp's OkHttpClient.Builder as the update check fills it: timeouts in
// milliseconds and the retry and redirect switches.
package unnamed;

public final class d63 {
    /** Retry on connection failure. */
    public boolean f = true;
    /** Follow redirects. */
    public boolean g = true;
    /** Follow redirects between http and https. */
    public boolean h = true;
    /** Call timeout, ms (0: none). */
    public int m;
    /** Connect timeout, ms. */
    public int n = 10000;
    /** Read timeout, ms. */
    public int o = 10000;
    /** Write timeout, ms. */
    public int p = 10000;
}
