// Stand-in for Compose UI text's TextLayoutResult: the input, the laid-out paragraphs and the size
// (packed IntSize).
package unnamed;

public final class QueueItem {
    public final RenderItem layoutInput;
    public final Sizing multiParagraph;
    public final long size;

    public QueueItem(RenderItem layoutInput, Sizing multiParagraph, long size) {
        this.layoutInput = layoutInput;
        this.multiParagraph = multiParagraph;
        this.size = size;
    }
}
