// Stand-in for the layout modifier of Compose Material3's bottom sheet (kind 0): the sheet follows
// its state (the anchored value it sits at).
package unnamed;

public final class SheetLambda implements Modifier {
    public final Expandable sheetState;
    public final byte kind;

    public SheetLambda(Expandable sheetState, byte kind) {
        this.sheetState = sheetState;
        this.kind = kind;
    }

    public ExpandState value() {
        return sheetState.state.currentValue;
    }
}
