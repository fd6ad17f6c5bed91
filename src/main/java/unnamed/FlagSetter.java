/*
 * Runnable that sets the AtomicBoolean it was given to true each time it runs.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetter implements Runnable {
    public final byte variant;
    public final AtomicBoolean flag;

    public FlagSetter(AtomicBoolean atomicBoolean, byte b) {
        this.variant = b;
        this.flag = atomicBoolean;
    }

    @Override
    public final void run() {
        byte b = this.variant;
        AtomicBoolean atomicBoolean = this.flag;
        // Every variant value takes the same action.
        switch (b) {
            case 0:
                atomicBoolean.set(true);
                return;
            default:
                atomicBoolean.set(true);
                return;
        }
    }
}
