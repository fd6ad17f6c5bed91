// Stand-in for protobuf's ListFieldSchemas: the lite and full repeated-field handling.
package unnamed;

public final class ListFactory {
    public static final ListSchema LITE = new ListSchema(true);
    public static final ListSchema FULL = new ListSchema(false);

    private ListFactory() {
    }
}
