/*
 * Resolves a device's codec through one Bluetooth profile proxy when computed. It passes the
 * device's address and the profile id to a BluetoothDeviceResolver and returns that resolver's
 * result.
 */
package unnamed;

import android.bluetooth.BluetoothProfile;

/** Reads the codec of a device through one Bluetooth profile (A2DP in slot 2, LE Audio in 22). */
public final class ProfileLookup implements Computation {
    public final Bluetooth bluetooth;
    public final BluetoothProfile proxy;
    public final Profile device;
    public final int profileId;

    public ProfileLookup(Bluetooth bluetooth, BluetoothProfile proxy, Profile device, int profileId) {
        this.bluetooth = bluetooth;
        this.proxy = proxy;
        this.device = device;
        this.profileId = profileId;
    }

    @Override
    public Object compute() {
        // A new resolver is built on every compute call. A null device makes the request carry a
        // null address.
        return new BluetoothDeviceResolver(bluetooth, proxy, new CodecRequest(device != null ? device.address : null), profileId).invoke();
    }
}
