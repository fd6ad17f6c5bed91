// Stand-in for protobuf's MapFieldSchemas: the lite and full handling of map fields.
package unnamed;

public final class MapFactory {
    public static final MapFactory LITE = new MapFactory(true);
    public static final MapFactory FULL = new MapFactory(false);

    public final boolean lite;

    private MapFactory(boolean lite) {
        this.lite = lite;
    }
}
