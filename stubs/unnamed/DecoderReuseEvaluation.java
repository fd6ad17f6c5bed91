// Stand-in for Media3's DecoderReuseEvaluation: whether a decoder can go on after a format change
// (result 0 = no) and why not (discardReasons flags, e.g. 1 = reuse not implemented,
// 128 = DRM session changed).
package unnamed;

public final class DecoderReuseEvaluation {
    public final String decoderName;
    public final Format oldFormat;
    public final Format newFormat;
    public final int result;
    public final int discardReasons;

    public DecoderReuseEvaluation(String decoderName, Format oldFormat, Format newFormat, int result, int discardReasons) {
        this.decoderName = decoderName;
        this.oldFormat = oldFormat;
        this.newFormat = newFormat;
        this.result = result;
        this.discardReasons = discardReasons;
    }
}
