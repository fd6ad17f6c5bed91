// Stand-in for protobuf's ExtensionSchema: the extension support of the lite or full runtime.
package unnamed;

public final class ExtensionHandler {
    public final boolean lite;

    public ExtensionHandler(boolean lite) {
        this.lite = lite;
    }
}
