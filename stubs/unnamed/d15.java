// Stand-in for OkHttp's duration check of the client builder: a timeout in seconds as the
// milliseconds the builder keeps.
package unnamed;

public final class d15 {
    private d15() {
    }

    public static int b(long seconds) {
        if (seconds < 0) {
            throw new IllegalArgumentException("timeout < 0");
        }
        long millis = seconds * 1000L;
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large.");
        }
        return (int) millis;
    }
}
