/*
 * Identifies the output device in use by type, address and product name. Equality and hashing
 * compare all three, and a null address or name matches only null. The same triple therefore
 * counts as the same device, while a change in any field counts as a different one.
 */
package unnamed;

import java.util.Objects;

/** The audio output device in use: its AudioDeviceInfo type, address (null when blank) and product name. */
public final class OutputDevice {
    public final int type;
    public final String address;
    public final String productName;

    public OutputDevice(int type, String address, String productName) {
        this.type = type;
        this.address = address;
        this.productName = productName;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OutputDevice)) return false;
        OutputDevice other = (OutputDevice) o;
        return type == other.type && Objects.equals(address, other.address) && Objects.equals(productName, other.productName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, address, productName);
    }

    @Override
    public String toString() {
        return "OutputDevice(type=" + type + ", address=" + address + ", productName=" + productName + ")";
    }
}
