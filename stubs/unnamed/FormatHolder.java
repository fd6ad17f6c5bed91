// Stand-in for Media3's FormatHolder: receives a new format (and its DRM session) from a
// SampleStream read that returns -5.
package unnamed;

public final class FormatHolder {
    public Object drmSession;
    public Object format;

    public void clear() {
        drmSession = null;
        format = null;
    }
}
