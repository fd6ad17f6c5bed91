/*
 * Holds two boolean flags and writes them to a Bundle, together with a version entry of 3, under
 * the keys built in the static block; equals and hashCode both use the pair of flags.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class BooleanFlags extends BundleableBase {
    public static final String keyFirstFlag;
    public static final String keySecondFlag;
    public final boolean firstFlag;
    public final boolean secondFlag;

    static {
        String prefix = MediaUtil.PREFIX;
        // Integer.toString in radix 36 turns 1 and 2 into the keys "1" and "2".
        keyFirstFlag = Integer.toString(1, 36);
        keySecondFlag = Integer.toString(2, 36);
    }

    /**
     * An instance built here always has firstFlag true, and the no-argument constructor sets both
     * flags false, so firstFlag false with secondFlag true cannot be built.
     */
    public BooleanFlags(boolean secondFlag) {
        this.firstFlag = true;
        this.secondFlag = secondFlag;
    }

    public BooleanFlags() {
        this.firstFlag = false;
        this.secondFlag = false;
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();

        String versionKey =  BundleableBase.VERSION_KEY;
        bundle.putInt(versionKey, 3);

        bundle.putBoolean(keyFirstFlag, firstFlag);

        bundle.putBoolean(keySecondFlag, secondFlag);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof BooleanFlags) {
            BooleanFlags booleanFlags = (BooleanFlags) obj;

            if (this.secondFlag == booleanFlags.secondFlag && this.firstFlag == booleanFlags.firstFlag) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {

        return Objects.hash(new Object[]{Boolean.valueOf(this.firstFlag), Boolean.valueOf(this.secondFlag)});
    }

    @Override
    public final boolean isFirstFlagSet() {
        return this.firstFlag;
    }
}
