// Stand-in for Compose UI's Layout(modifier) with an empty measure policy (what Icon emits): one
// leaf node that carries the modifier; its semantics (content description) are recorded as shown.
package unnamed;

public final class LayoutBox {
    private LayoutBox() {
    }

    public static void emit(UiModifier modifier, Composer composer, int changed) {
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
}
