/*
 * Holds the output format override and the decoder tag, which decoder renderers set through one
 * call and the sink reads back. Both fields are volatile.
 */
package unnamed;

/**
 * What the bit-perfect sink reads from the player: config.format, the track a decoder renderer
 * decodes from (null when the sink gets the source's own PCM), and, as a Computation, the decoder
 * tag shown on the audio path. Decoder renderers report both through onDecoderFormat.
 */
public final class PlayerConfig implements Computation {
    /** The output track override; set by whoever knows the decoder's output. */
    public static final class Holder {
        /**
         * Because the field is volatile, the renderer's writes become visible to readers on other
         * threads.
         */
        public volatile Object format;
    }

    public final Holder config = new Holder();
    public volatile String tag;

    public PlayerConfig(String tag) {
        this.tag = tag;
    }

    public final void onDecoderFormat(Format format, String decoderName) {
        // A null format clears the override, so the sink goes back to the source's PCM. Any other
        // format is wrapped in a Track.
        config.format = format != null ? new Track(format) : null;
        // The tag is replaced even when format is null.
        tag = decoderName;
    }

    @Override
    public final Object compute() {
        return tag;
    }
}
