/*
 * Defines the callback that receives a device's codec lookup result.
 */
package unnamed;

/** Receives the codec found for a device (null when none). */
public interface Reply {
    void onCodec(CodecInfo codec);
}
