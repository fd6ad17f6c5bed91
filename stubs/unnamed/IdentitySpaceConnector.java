// Stand-in for Compose UI graphics' Connector.identity: a color space connected to itself; colors
// pass unchanged.
package unnamed;

public final class IdentitySpaceConnector extends SpaceConnector {
    public IdentitySpaceConnector(SpaceDescriptor source, SpaceDescriptor destination, int renderIntent) {
        super(source, destination, renderIntent);
    }

    @Override
    public float[] transform(float[] v) {
        return v;
    }
}
