// Stand-in for Compose UI's ComposeUiNode.Companion setters under the names the callers use.
package unnamed;

public final class Tokens {
    /** The traverse key of Compose UI's DragAndDropNode. */
    public static final Object CHAIN_NODE = "androidx.compose.ui.draganddrop.DragAndDropNode";
    public static final SetterKey setMeasurePolicy = new SetterKey("measurePolicy");
    public static final SetterKey SET_MEASURE_POLICY = setMeasurePolicy;
    public static final SetterKey MEASURE = setMeasurePolicy;
    public static final SetterKey layout = setMeasurePolicy;
    public static final SetterKey setModifier = new SetterKey("modifier");
    public static final SetterKey SET_MODIFIER = setModifier;
    public static final SetterKey MODIFIER = setModifier;
    public static final SetterKey modifierKey = setModifier;
    public static final SetterKey setLocalValues = new SetterKey("locals");
    public static final SetterKey setCompositionLocals = setLocalValues;
    public static final SetterKey nodeRef = setLocalValues;
    public static final SetterKey NODE = setLocalValues;
    public static final SetterKey SET_NODE = setLocalValues;
    public static final SetterKey setKeyHash = new SetterKey("compositeKeyHash");
    public static final SetterKey setCompositeKeyHash = setKeyHash;
    public static final SetterKey keyHash = setKeyHash;
    public static final SetterKey SET_HASH = setKeyHash;
    public static final SetterKey KEY = setKeyHash;

    /** Alignment.Start (horizontal bias -1). */
    public static final AxisAlignment startAlignment = AxisAlignment.START;
    public static final AxisAlignment start = startAlignment;

    /** Alignment.TopStart, where a Box puts its children unless told otherwise. */
    public static final Object boxAlignment = "Alignment.TopStart";

    private Tokens() {
    }

    /** Alignment.Center and Alignment.CenterVertically (bias 0). */
    public static final AxisAlignment CENTER = AxisAlignment.CENTER;
    public static final AxisAlignment CENTER_VERTICALLY = AxisAlignment.CENTER;

    /** Alignment.CenterVertically as a row's vertical alignment. */
    public static final AxisAlignment ARRANGEMENT = AxisAlignment.CENTER;
}
