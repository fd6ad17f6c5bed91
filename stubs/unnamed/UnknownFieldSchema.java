// Stand-in for protobuf's UnknownFieldSchema: how the unknown fields of a message are kept.
package unnamed;

public final class UnknownFieldSchema {
    public final boolean lite;

    public UnknownFieldSchema(boolean lite) {
        this.lite = lite;
    }
}
