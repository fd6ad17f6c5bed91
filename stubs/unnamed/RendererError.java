// Stand-in for Media3's ExoPlaybackException of type renderer: a PlaybackError that names the
// format the renderer was handling.
package unnamed;

public final class RendererError extends PlaybackError {
    public final Format format;

    public RendererError(Throwable cause, Format format, int errorCode) {
        // The message is the cause's own. Media3 builds one naming the renderer, its index and the
        // format.
        super(cause != null ? cause.getMessage() : null, cause, errorCode);
        this.format = format;
    }
}
