// Stand-in for Compose UI text input's DeleteSurroundingTextCommand: characters to delete before
// and after the cursor.
package unnamed;

public final class DeleteSurrounding {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurrounding(int lengthBeforeCursor, int lengthAfterCursor) {
        if (lengthBeforeCursor < 0 || lengthAfterCursor < 0) {
            throw new IllegalArgumentException("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
    }
}
