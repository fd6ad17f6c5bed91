// Stand-in for Compose UI's Modifier.testTag: a semantics element carrying the tag.
package unnamed;

public final class TestTags {
    private TestTags() {
    }

    public static Modifier testTag(UiModifier modifier, final String tag) {
        return Card.semantics(modifier, false, receiver -> {
            SemanticsHelpers.setTestTag((SemanticsReceiver) receiver, tag);
            return kotlin.Unit.INSTANCE;
        });
    }
}
