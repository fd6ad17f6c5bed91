// Stand-in for the content of Compose Material3's bottom sheet drag-handle box: the accessibility
// actions of the handle (dismiss; expand when collapsed, collapse when expanded, each under its
// label) on a merged semantics element, then the drag handle itself.
package unnamed;

public final class DragHandleLambda implements ComposableFunction {
    public final Expandable sheetState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final boolean active;
    public final String expandLabel;
    public final String collapseLabel;
    public final String dismissLabel;
    public final BinaryAction dragHandle;

    public DragHandleLambda(Expandable sheetState, kotlinx.coroutines.CoroutineScope scope, boolean active,
            String expandLabel, String collapseLabel, String dismissLabel, BinaryAction dragHandle) {
        this.sheetState = sheetState;
        this.scope = scope;
        this.active = active;
        this.expandLabel = expandLabel;
        this.collapseLabel = collapseLabel;
        this.dismissLabel = dismissLabel;
        this.dragHandle = dragHandle;
    }

    private Computation moveTo(final ExpandState value) {
        return () -> {
            // Sets the value at once; Material3's accessibility actions launch the sheet's
            // animated expand, partial expand or hide in the scope instead.
            sheetState.state.currentValue = value;
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        java.util.List<Object> actions = new java.util.ArrayList<>();
        if (active) {
            actions.add(new LabeledAction(dismissLabel, moveTo(ExpandState.Hidden)));
            ExpandState current = sheetState.state.currentValue;
            if (current == ExpandState.Collapsed) {
                if (Boolean.TRUE.equals(sheetState.state.anchors.hasAnchor(ExpandState.Expanded))) {
                    actions.add(new LabeledAction(expandLabel, moveTo(ExpandState.Expanded)));
                }
            } else if (Boolean.TRUE.equals(sheetState.state.anchors.hasAnchor(ExpandState.Collapsed))) {
                actions.add(new LabeledAction(collapseLabel, moveTo(ExpandState.Collapsed)));
            }
        }
        composer.emit(ModifierElement.chain(ModifierCompanion.INSTANCE, "semantics", true, actions));
        Composer.invokeBody(dragHandle, composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
