// Marker parameter that picks TaskRunner's composer overload (kind 12).
package unnamed;

public final class OverloadMarker {
    public static final OverloadMarker INSTANCE = new OverloadMarker();

    private OverloadMarker() {
    }
}
