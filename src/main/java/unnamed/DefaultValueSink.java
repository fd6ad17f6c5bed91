/*
 * Returns the platform's minimum AudioTrack buffer size for the MixerFormat it is handed. Any
 * other argument type fails the cast with ClassCastException.
 */
package unnamed;

import android.media.AudioTrack;

/** A one-argument function picked by kind. Kind 3 gives the platform's minimum AudioTrack buffer size for a MixerFormat. */
public final class DefaultValueSink implements ValueSink {
    public final byte kind;

    public DefaultValueSink(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object accept(Object value) {
        switch (kind) {
            default: {
                MixerFormat format = (MixerFormat) value;
                // The rate, channel mask and encoding go to AudioTrack.getMinBufferSize as they
                // are. The platform reports unsupported combinations as a negative error value.
                return AudioTrack.getMinBufferSize(format.sampleRate, format.channelMask, format.encoding);
            }
        }
    }
}
