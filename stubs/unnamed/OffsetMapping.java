// Stand-in for Compose UI text's OffsetMapping: maps offsets of the shown (transformed) text back to
// the original text; IDENTITY when the text is shown as it is.
package unnamed;

public interface OffsetMapping {
    OffsetMapping IDENTITY = offset -> offset;

    int toOriginal(int offset);
}
