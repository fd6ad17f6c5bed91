// Stand-in for Compose foundation's TextStringSimpleNode: a plain-text node, its text settings,
// the colour override, the text substitution (accessibility's translated text) and its layout; the
// layout in use is the substitution's while that is showing.
package unnamed;

/**
 * Built once on first call and kept after text or settings change, unlike the Compose node, whose
 * setters refresh its layout cache.
 */
public final class PlayerState implements NodeInvalidation.Target {
    public String text;
    public TextColor style;
    public FontResolver fontResolver;
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public int minLines;
    public ColorSource colorOverride;
    public LayoutCache substitution;
    private LayoutState layout;
    /** Passes (NodeInvalidation bits) the node was marked for. */
    public int invalidated;

    public PlayerState(String text, TextColor style, FontResolver fontResolver, int overflow, boolean softWrap,
            int maxLines, int minLines, ColorSource colorOverride) {
        this.text = text;
        this.style = style;
        this.fontResolver = fontResolver;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.colorOverride = colorOverride;
    }

    public LayoutState layoutState() {
        LayoutCache cache = substitution;
        if (cache != null && cache.showing && cache.layout != null) {
            return cache.layout;
        }
        if (layout == null) {
            layout = new LayoutState(text, style, fontResolver, overflow, softWrap, maxLines, minLines);
        }
        return layout;
    }

    @Override
    public void invalidate(int passes) {
        invalidated |= passes;
    }
}
