// Stand-in for Compose foundation's ParagraphLayoutCache: the text and settings of a plain-text
// node with its last layout (paragraph, intrinsics, constraints, size). markDirty drops the layout
// so that the next measure makes it again; a new density does too.
package unnamed;

public final class LayoutState {
    public String text;
    public TextColor style;
    public FontResolver fontResolver;
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public int minLines;
    public Direction layoutDirection;
    public ScreenDensity density;
    public Object paragraph;
    public Object intrinsics;
    public long constraints;
    public long layoutSize;
    /** Why the layout was redone, two bits per change, newest lowest. */
    public long changeHistory;

    public LayoutState(String text, TextColor style, FontResolver fontResolver, int overflow, boolean softWrap,
            int maxLines, int minLines) {
        this.text = text;
        this.style = style;
        this.fontResolver = fontResolver;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
    }

    public void markDirty() {
        paragraph = null;
        intrinsics = null;
        layoutDirection = null;
        constraints = 0L;
        layoutSize = 0L;
    }

    public void setDensity(ScreenDensity density) {
        // This compares object identity, so an equal density in a new object drops the layout.
        // Compose compares the density and font scale values.
        if (this.density != density) {
            this.density = density;
            markDirty();
        }
    }
}
