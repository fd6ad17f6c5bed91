// Stand-in for Media3's MediaCodecInfo: the decoder's name and whether it can run with a detached
// output surface.
package unnamed;

public final class CodecDetails {
    public final String name;
    public final boolean detachedSurfaceSupported;

    public CodecDetails(String name, boolean detachedSurfaceSupported) {
        this.name = name;
        this.detachedSurfaceSupported = detachedSurfaceSupported;
    }
}
