// Stand-in for WorkManager's NetworkRequestCompat: an optional android.net.NetworkRequest.
package unnamed;

public final class NetworkRequestSpec {
    public static final NetworkRequestSpec empty = new NetworkRequestSpec(null);

    public final Object networkRequest;

    public NetworkRequestSpec(Object networkRequest) {
        this.networkRequest = networkRequest;
    }
}
