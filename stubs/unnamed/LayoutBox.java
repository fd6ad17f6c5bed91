// Stand-in for Compose UI's Layout(modifier) with an empty measure policy (what Icon emits): one
// leaf node that carries the modifier; its semantics (content description) are recorded as shown.
package unnamed;

public final class LayoutBox {
    private LayoutBox() {
    }

    public static void emit(UiModifier modifier, Composer composer, int changed) {
        // Compose's Layout emits only the node. Handing each content-description entry to
        // composer.emit is done by this stub alone.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(FocusNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        composer.setNodeValue(Tokens.setModifier, modifier);
        SemanticsReceiver semantics = Card.semanticsOf(modifier);
        Object description = semantics.get("ContentDescription");
        if (description instanceof java.util.List) {
            for (Object d : (java.util.List<?>) description) composer.emit(d);
        }
        composer.end(true);
    }

    // The same name for a measured layout node as alignment-line code reads it (LookaheadDelegate):
    // its parent, the alignment lines its measure result reports, its packed size and the flags
    // raised while a child's line is read.
    public LayoutBox parent;
    public boolean measuringPending;
    public boolean placingPending;
    public long packedSize;
    public final java.util.Map<Object, Integer> alignmentLines = new java.util.HashMap<>();

    public LayoutBox(LayoutBox parent) {
        this.parent = parent;
    }

    public LayoutBox getParent() {
        return parent;
    }

    /** The measure result: this node's reported lines. */
    public LayoutBox getMeasureResult() {
        return this;
    }

    public java.util.Map<Object, Integer> getAlignmentLines() {
        return alignmentLines;
    }

    public int getAlignmentLine(Object line) {
        Integer position = alignmentLines.get(line);
        return position == null ? Integer.MIN_VALUE : position;
    }

    public long getPackedSize() {
        return packedSize;
    }

    /** Nothing is measured here; the node keeps its size and lines. */
    public void remeasure() {
    }
}
