// Stand-in for OkHttp's internal Util: the client's name and a shared empty byte array.
package unnamed;

public final class Util {
    public static final String NAME = "okhttp3.OkHttpClient";
    public static final byte[] EMPTY_BYTES = new byte[0];

    private Util() {
    }
}
