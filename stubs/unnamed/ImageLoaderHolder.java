// Stand-in for Coil's singleton image loader.
package unnamed;

public final class ImageLoaderHolder {
    public static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoaderHolder() {
    }
}
