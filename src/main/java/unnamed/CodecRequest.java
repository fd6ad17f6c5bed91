/*
 * An immutable request holding one optional device address string.
 */
package unnamed;

/** Which Bluetooth device to read the codec of: an address, or null/blank for the active device. */
public final class CodecRequest {
    public final String address;

    public CodecRequest(String address) {
        this.address = address;
    }
}
