/*
 * Executor that posts each command to the Bluetooth tracker's handler, so platform callbacks run
 * on that thread in order with the tracker's other queued work.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Runs the platform's Bluetooth callbacks on the Bluetooth scheduler's handler thread. */
public final class BluetoothExecutor implements Executor {
    public final Bluetooth bluetooth;
    public final byte kind;

    public BluetoothExecutor(Bluetooth bluetooth, byte kind) {
        this.bluetooth = bluetooth;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        bluetooth.scheduler.handler.post(command);
    }
}
