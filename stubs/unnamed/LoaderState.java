// Stand-in for the state of one image load in Coil (loading, success or error).
package unnamed;

public final class LoaderState {
    public final DecodedImage image;
    public final Throwable error;

    public LoaderState(DecodedImage image, Throwable error) {
        this.image = image;
        this.error = error;
    }
}
