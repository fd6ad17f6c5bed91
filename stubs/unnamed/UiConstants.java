// Stand-in for Compose UI's ComposeUiNode.Companion setters as some callers name them (see Tokens).
package unnamed;

public final class UiConstants {
    public static final SetterKey setMeasurePolicy = Tokens.setMeasurePolicy;
    public static final SetterKey setLocals = Tokens.setLocalValues;
    public static final SetterKey setModifier = Tokens.setModifier;

    private UiConstants() {
    }
}
