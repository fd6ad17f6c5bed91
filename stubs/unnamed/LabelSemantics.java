// Stand-in for the semantics block of Compose Material's Icon (kind 12): the description as the
// content description, with the Image role.
package unnamed;

public final class LabelSemantics implements ValueSink {
    public final String description;
    public final byte kind;

    public LabelSemantics(String description, byte kind) {
        this.description = description;
        this.kind = kind;
    }

    @Override
    public Object accept(Object receiver) {
        SemanticsReceiver semantics = (SemanticsReceiver) receiver;
        SemanticsHelpers.setContentDescription(semantics, description);
        SemanticsHelpers.setRole(semantics, 5);
        return kotlin.Unit.INSTANCE;
    }
}
