/*
 * An immutable value describing a Bluetooth link for display; the optional numbers are boxed
 * Integers, so null can mean unknown rather than zero.
 */
package unnamed;

import java.util.List;

/**
 * The Bluetooth link as the audio path card shows it: the codec's name, its sample rate in Hz, bit
 * depth and channel count (each null when the link does not say), the mode the codec reports (null
 * for none, e.g. the LDAC quality), the bitrate worked out from them (null when unknown) and the
 * names of the codecs the device can switch to.
 */
public final class Codec {
    public final String name;
    /**
     * Unboxing any of these nullable Integers without a null check throws NullPointerException.
     */
    public final Integer sampleRate;
    public final Integer bitDepth;
    public final Integer channels;
    public final String mode;
    public final Bitrate bitrate;
    /**
     * The constructor stores the caller's list as it is, so later changes to that list show
     * through this Codec.
     */
    public final List<String> selectable;

    public Codec(String name, Integer sampleRate, Integer bitDepth, Integer channels, String mode, Bitrate bitrate,
            List<String> selectable) {
        this.name = name;
        this.sampleRate = sampleRate;
        this.bitDepth = bitDepth;
        this.channels = channels;
        this.mode = mode;
        this.bitrate = bitrate;
        this.selectable = selectable;
    }
}
