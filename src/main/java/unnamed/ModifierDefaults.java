/*
 * Holds two preset DragCallback values plus two helpers. appendModifier chains a DragElement built
 * from FirstPreset onto a modifier, filling omitted arguments according to a bitmask. toSafeSize
 * rebuilds a packed offset with any NaN component replaced.
 */
package unnamed;

public abstract class ModifierDefaults {
    public static final DragCallback FirstPreset = new DragCallback(3, null, (byte) 0);
    public static final DragCallback SecondPreset = new DragCallback(3, null, (byte) 1);

    // Bits 3 and 7 of i mark the event bus and z3 as omitted.
    public static UiModifier appendModifier(UiModifier modifier, DragState state, Axis orientation, boolean z, SharedEventBus eventBus, boolean z2, ContentBuilder contentBuilder, boolean z3, int i) {
        if ((i & 8) != 0) {

            // The bit is cleared once its default is applied, which leaves i holding only the
            // flags still unhandled.
            i &= -9;
            eventBus = null;
        }
        if ((i & 128) != 0) {

            i &= -129;
            z3 = false;
        }
        // FirstPreset is always passed; callers cannot choose a different DragCallback through
        // this method.
        return modifier.then(new DragElement(state, orientation, z, eventBus, z2, FirstPreset, contentBuilder, z3));
    }

    // Replaces NaN components with zero.
    public static final long toSafeSize(long j) {
        // For a packed (NaN, 3.5) the result is (0.0, 3.5); a value with no NaN components is
        // rebuilt unchanged.
        float f = 0.0f;
        float f2 = Float.isNaN(Velocities.xOf(j)) ? 0.0f : Velocities.xOf(j);
        if (!Float.isNaN(Velocities.yOf(j))) f = Velocities.yOf(j);
        return PackedOffset.pack(f2, f);
    }
}
