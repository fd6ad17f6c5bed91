// Stand-in for Coil's default size resolver/cache key marker: one shared instance.
package unnamed;

public final class ImageCacheKey {
    public static final ImageCacheKey INSTANCE = new ImageCacheKey();

    private ImageCacheKey() {
    }
}
