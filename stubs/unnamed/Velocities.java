// Holder of Compose UI unit's Velocity components: x and y floats packed into a long (x in the
// high 32 bits), as Offset packs them.
package unnamed;

public final class Velocities {
    private Velocities() {
    }

    public static float xOf(long packed) {
        return PackedOffset.x(packed);
    }

    public static float yOf(long packed) {
        return PackedOffset.y(packed);
    }
}
