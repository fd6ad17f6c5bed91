// Stand-in for Compose UI graphics' ColorSpace: a named color space with its id (kept under 64, so
// two ids pack into one connector key) and conversions of its components to and from CIE XYZ (D65).
package unnamed;

public abstract class SpaceDescriptor {
    public final String name;
    public final int id;

    protected SpaceDescriptor(String name, int id) {
        this.name = name;
        this.id = id;
    }

    /** The color's components in this space, converted to CIE XYZ. */
    public abstract float[] toXyz(float[] v);

    /** CIE XYZ components converted to this space. */
    public abstract float[] fromXyz(float[] v);
}
