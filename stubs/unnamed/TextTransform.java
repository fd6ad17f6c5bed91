// Stand-in for Compose UI text's TransformedText: the shown text and the offset mapping from the
// original text (identity when no visual transformation applies).
package unnamed;

import java.util.function.IntUnaryOperator;

public final class TextTransform {
    public final CharSequence text;
    /**
     * Compose's OffsetMapping also maps back; this one cannot.
     */
    public final IntUnaryOperator originalToTransformed;

    public TextTransform(CharSequence text, IntUnaryOperator originalToTransformed) {
        this.text = text;
        this.originalToTransformed = originalToTransformed;
    }
}
