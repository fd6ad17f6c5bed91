// Stand-in for OkHttp's Address: the host and port a connection reaches.
package unnamed;

public final class Address {
    public final String host;
    public final int port;

    public Address(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public boolean equals(Object other) {
        // This compares host and port only, while OkHttp's Address also compares proxy, DNS and
        // TLS settings.
        return other instanceof Address && ((Address) other).host.equals(host) && ((Address) other).port == port;
    }

    @Override
    public int hashCode() {
        return host.hashCode() * 31 + port;
    }
}
