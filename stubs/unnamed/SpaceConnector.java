// Stand-in for Compose UI graphics' Connector: converts colors from a source to a destination
// color space through CIE XYZ, with its render intent (0 perceptual, 1 relative).
package unnamed;

public class SpaceConnector {
    public final SpaceDescriptor source;
    public final SpaceDescriptor destination;
    public final int renderIntent;

    public SpaceConnector(SpaceDescriptor source, SpaceDescriptor destination, int renderIntent) {
        this.source = source;
        this.destination = destination;
        this.renderIntent = renderIntent;
    }

    /** Converts the three components in place and returns the array. */
    public float[] transform(float[] v) {
        return destination.fromXyz(source.toXyz(v));
    }
}
