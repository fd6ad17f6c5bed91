// Stand-in for Compose foundation's TextStringSimpleNode.TextSubstitutionValue: the original text,
// the substitute, whether the substitute is showing, and the layout kept for it.
package unnamed;

public final class LayoutCache {
    public final String original;
    public String substitute;
    public boolean showing;
    public LayoutState layout;

    public LayoutCache(String original, String substitute) {
        this.original = original;
        this.substitute = substitute;
    }
}
