// Stand-in for Compose UI's Modifier.semantics(mergeDescendants, properties): the element keeps
// the properties block, and semanticsOf runs the blocks of a modifier chain into one receiver
// (an enabled clickable element adds its click action, OnClick, as Compose's clickable does).
package unnamed;

public final class Card {
    private Card() {
    }

    public static Modifier semantics(UiModifier modifier, boolean mergeDescendants, ValueSink properties) {
        return ModifierElement.chain(modifier, "semantics", mergeDescendants, properties);
    }

    /** The semantics properties that the modifier's semantics blocks set. */
    public static SemanticsReceiver semanticsOf(UiModifier modifier) {
        final SemanticsReceiver receiver = new SemanticsReceiver();
        modifier.foldIn(null, (acc, element) -> {
            if (element instanceof ModifierElement && "semantics".equals(((ModifierElement) element).kind)) {
                ((ValueSink) ((ModifierElement) element).args[1]).accept(receiver);
            } else if (element instanceof ModifierElement && "clickable".equals(((ModifierElement) element).kind)
                    && Boolean.TRUE.equals(((ModifierElement) element).args[0])) {
                // Only enabled clickables reach here; Compose's clickable also sets OnClick when
                // disabled, adding Disabled, and sets the role, which this skips.
                Object[] args = ((ModifierElement) element).args;
                receiver.set(SemanticsActions.primaryAction, new LabeledAction((String) args[1], args[3]));
            }
            return acc;
        });
        return receiver;
    }
}
