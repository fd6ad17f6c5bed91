// Stand-in for protobuf's ListFieldSchema: how repeated fields are kept.
package unnamed;

public final class ListSchema {
    public final boolean lite;

    public ListSchema(boolean lite) {
        this.lite = lite;
    }
}
