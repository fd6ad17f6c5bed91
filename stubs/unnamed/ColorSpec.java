// Stand-in for Compose UI graphics' ColorSpace: only sRGB is used, so a conversion keeps the
// components.
package unnamed;

public final class ColorSpec {
    public static final ColorSpec SRGB = new ColorSpec("sRGB");

    public final String name;

    public ColorSpec(String name) {
        this.name = name;
    }
}
