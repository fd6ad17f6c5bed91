// Stand-in for Coil's MemoryCache.Value: a cached image with its extras.
package unnamed;

import java.util.Map;

public final class MemoryCacheEntry {
    public final DecodedImage image;
    public final Map extras;

    public MemoryCacheEntry(DecodedImage image, Map extras) {
        this.image = image;
        this.extras = extras;
    }
}
