// Stand-in for OkHttp's Route: the address one connection was made to.
package unnamed;

public final class Route {
    public final Address address;

    public Route(Address address) {
        this.address = address;
    }

    @Override
    public boolean equals(Object other) {
        // Only the address is compared; OkHttp's Route also compares proxy and socket address.
        return other instanceof Route && ((Route) other).address.equals(address);
    }

    @Override
    public int hashCode() {
        return address.hashCode();
    }
}
