// Stand-in for Compose UI text input's EditingBuffer: the text being edited, its selection and its
// composition range (-1 when there is none).
package unnamed;

public final class TextEditBuffer {
    public final StringBuilder text;
    public int selectionStart;
    public int selectionEnd;
    public int compositionStart = -1;
    public int compositionEnd = -1;

    public TextEditBuffer(String text, int selectionStart, int selectionEnd) {
        this.text = new StringBuilder(text);
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
    }

    public boolean hasComposition() {
        return compositionStart != -1;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
