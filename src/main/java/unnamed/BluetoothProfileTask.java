/*
 * Runs one of several deferred actions, chosen by a byte code, on either a Bluetooth profile proxy
 * or a queue. Codes 0, 1 and 3 close the stored proxy through the owner's adapter. Code 2 takes in
 * a newly connected proxy. Any other code reschedules a wrapped computation, and the Computation
 * constructor always sets that code to 4. The owner and target fields are untyped, and each branch
 * casts them to the types its constructor stored.
 */
package unnamed;
import kotlin.Unit;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;

public final class BluetoothProfileTask implements Computation {

    /**
     * Selects the branch in compute. The casts of owner and target there rely on this value
     * matching the constructor that was used.
     */
    public final byte action;

    public final int profileId;

    public final Object owner;

    public final Object target;

    public BluetoothProfileTask(int profileId, Computation target, QueueState owner) {
        this.action = 4;
        this.profileId = profileId;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final Object compute() {
        byte action = this.action;
        // Stays null in the close branches when the owner has no adapter, so the caller gets null
        // instead of Unit.
        Unit result = null;
        switch (action) {
            case 0: {
                Bluetooth bluetooth = (Bluetooth) this.owner;
                int profileId = this.profileId;
                BluetoothProfile profile = (BluetoothProfile) this.target;
                BluetoothAdapter adapter = bluetooth.adapter;
                if (adapter != null) {
                    adapter.closeProfileProxy(profileId, profile);
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 1: {
                Bluetooth bluetooth = (Bluetooth) this.owner;
                int profileId = this.profileId;
                BluetoothProfile profile = (BluetoothProfile) this.target;
                BluetoothAdapter adapter = bluetooth.adapter;
                if (adapter != null) {
                    adapter.closeProfileProxy(profileId, profile);
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 2: {
                Bluetooth bluetooth = (Bluetooth) this.owner;
                int profileId = this.profileId;
                BluetoothProfile profile = (BluetoothProfile) this.target;
                Unit unit = Unit.INSTANCE;
                // A proxy that arrives after the owner is closed is not stored. A code 3 task is
                // posted to the scheduler to close it instead.
                if (bluetooth.closed) {
                    bluetooth.scheduler.post("close late profile", new BluetoothProfileTask(bluetooth, profileId, profile, (byte) 3));
                } else {
                    // Pending state is cleared and the proxy is stored under its profile id before
                    // refresh runs.
                    bluetooth.clearPending();
                    bluetooth.profiles.put(profileId, profile);
                    // 22 is BluetoothProfile.LE_AUDIO
                    if (profileId == 22) {
                        bluetooth.scheduler.post("LE codec callback", new ActionTask(profile, bluetooth, (byte) 17));
                    }
                    bluetooth.refresh();
                }
                return unit;
            }
            case 3: {
                Bluetooth bluetooth = (Bluetooth) this.owner;
                int profileId = this.profileId;
                BluetoothProfile profile = (BluetoothProfile) this.target;
                BluetoothAdapter adapter = bluetooth.adapter;
                if (adapter != null) {
                    adapter.closeProfileProxy(profileId, profile);
                    result = Unit.INSTANCE;
                }
                return result;
            }
            default: {
                // Passes the wrapped computation and its id to EditIcons.schedule together with
                // the queue state.
                int profileId = this.profileId;
                QueueState queueState = (QueueState) this.owner;
                EditIcons.schedule(profileId, (Computation) this.target, queueState);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Used for the Bluetooth branches. A code outside 0 to 3 would reach the default branch, where
     * the QueueState cast does not fit a Bluetooth owner.
     */
    public BluetoothProfileTask(Bluetooth bluetooth, int profileId, BluetoothProfile profile, byte action) {
        this.action = action;
        this.owner = bluetooth;
        this.profileId = profileId;
        this.target = profile;
    }
}
