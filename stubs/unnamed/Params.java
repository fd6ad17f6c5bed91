// Stand-in for Compose UI's BlendModeColorFilter (ColorFilter.tint): a Compose BlendMode value
// (5 = SrcIn) and a packed Color (ARGB in the high 32 bits), turned into an Android colour filter when drawn.
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class Params {
    public final int blendMode;
    public final long color;

    public Params(int blendMode, long color) {
        this.blendMode = blendMode;
        this.color = color;
    }

    /** The Android filter; Compose's SrcIn (5) and the other Porter-Duff modes keep their order. */
    public PorterDuffColorFilter toColorFilter() {
        PorterDuff.Mode[] modes = {PorterDuff.Mode.CLEAR, PorterDuff.Mode.SRC, PorterDuff.Mode.DST,
                PorterDuff.Mode.SRC_OVER, PorterDuff.Mode.DST_OVER, PorterDuff.Mode.SRC_IN,
                PorterDuff.Mode.DST_IN, PorterDuff.Mode.SRC_OUT, PorterDuff.Mode.DST_OUT,
                PorterDuff.Mode.SRC_ATOP, PorterDuff.Mode.DST_ATOP, PorterDuff.Mode.XOR};
        // Modes 12 and up fall to SRC_IN here; Compose gives Plus, Modulate, Screen and others
        // their own modes.
        PorterDuff.Mode mode = blendMode >= 0 && blendMode < modes.length ? modes[blendMode] : PorterDuff.Mode.SRC_IN;
        return new PorterDuffColorFilter((int) (color >>> 32), mode);
    }
}
