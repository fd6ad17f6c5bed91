/*
 * Identifies an output device by device type and address. It has value equality, so two instances
 * with equal fields can stand for the same device in comparisons and hashed lookups.
 */
package unnamed;

import java.util.Objects;

/**
 * An audio output device a codec is asked for: its AudioDeviceInfo type (8 A2DP, 26 BLE headset,
 * 27 BLE speaker) and its Bluetooth address.
 */
public final class Profile {
    public final Integer deviceType;
    public final String address;

    public Profile(Integer deviceType, String address) {
        this.deviceType = deviceType;
        this.address = address;
    }

    @Override
    public boolean equals(Object other) {
        // A null other, or an object of another class, is unequal.
        if (!(other instanceof Profile)) return false;
        Profile p = (Profile) other;
        // Objects.equals treats two nulls as equal, so two profiles with a null type and a null
        // address are equal.
        return Objects.equals(p.deviceType, deviceType) && Objects.equals(p.address, address);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal profiles share a hash.
        return Objects.hash(deviceType, address);
    }
}
