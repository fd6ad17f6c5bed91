// Stand-in for protobuf's NewInstanceSchema: makes new message instances from a default one.
package unnamed;

public final class InstanceFactory {
    public final boolean lite;

    public InstanceFactory(boolean lite) {
        this.lite = lite;
    }
}
