// Stand-in for protobuf's NewInstanceSchemas: the lite and full instance factories.
package unnamed;

public final class FieldFactory {
    public static final InstanceFactory LITE = new InstanceFactory(true);
    public static final InstanceFactory FULL = new InstanceFactory(false);

    private FieldFactory() {
    }
}
