/*
 * Delivers a codec query's answer on whatever thread runs this Runnable. run passes codec to the
 * reply; bluetooth and kind are kept but never read there.
 */
package unnamed;

/** Hands a codec query's answer to its reply; kind 3 is the codec reply. */
public final class Dispatch implements Runnable {
    public final Bluetooth bluetooth;
    public final Reply reply;
    public final Object codec;
    public final byte kind;

    public Dispatch(Bluetooth bluetooth, Reply reply, Object codec, byte kind) {
        this.bluetooth = bluetooth;
        this.reply = reply;
        this.codec = codec;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Fails with ClassCastException when codec is not a CodecInfo.
        reply.onCodec((CodecInfo) codec);
    }
}
