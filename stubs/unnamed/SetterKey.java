// Stand-in for Compose UI's ComposeUiNode setters (SetMeasurePolicy, SetModifier,
// SetResolvedCompositionLocals, SetCompositeKeyHash): each writes one property of a node.
package unnamed;

public final class SetterKey {
    public final String property;

    public SetterKey(String property) {
        this.property = property;
    }

    public void apply(Node node, Object value) {
        switch (property) {
            case "measurePolicy":
                node.measurePolicy = value;
                break;
            case "modifier":
                node.modifier = value;
                break;
            case "locals":
                node.locals = value;
                break;
            case "compositeKeyHash":
                // A value that is not a Number is stored as 0 here, while Compose's composite key
                // hash setter takes only an Int.
                node.compositeKeyHash = value instanceof Number ? ((Number) value).intValue() : 0;
                break;
            default:
                break;
        }
    }

    @Override
    public String toString() {
        return "Set(" + property + ")";
    }
}
