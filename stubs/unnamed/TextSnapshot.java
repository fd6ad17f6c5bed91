// Stand-in for Compose Foundation's TextFieldValue: text with a selection and an optional
// composition, each a packed TextRange (start in the high, end in the low 32 bits).
package unnamed;

public final class TextSnapshot {
    public final String text;
    public final long selection;
    public final Long composition;

    public TextSnapshot(String text, long selection, Long composition) {
        this.text = text;
        this.selection = selection;
        this.composition = composition;
    }
}
