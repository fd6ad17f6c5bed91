// Stand-in for Compose foundation's TextFieldValue as some callers build it: the annotated text, the
// selection as a packed TextRange (start in the high, end in the low 32 bits), and the composition
// range (null when there is none).
package unnamed;

public final class TextFieldData {
    public final TextSource annotated;
    public final long packed;
    public final Object composition;

    public TextFieldData(TextSource annotated, long packed, Object composition) {
        this.annotated = annotated;
        this.packed = packed;
        this.composition = composition;
    }
}
