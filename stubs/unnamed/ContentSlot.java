// Stand-in for the slot boxes of Compose Material3's AlertDialog content: kind 0 the title (padded
// below by 16 dp, at the start), kind 1 the text (padded below by 24 dp, at the start); each runs its
// slot inside the box.
package unnamed;

public final class ContentSlot implements ComposableFunction {
    public final Object slot;
    public final byte kind;

    public ContentSlot(Object slot, byte kind) {
        this.slot = slot;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        composer.startGroup(kind == 0 ? 1609467497 : 1609467498);
        float bottom = kind == 0 ? 16.0f : 24.0f;
        composer.emit(new ShapeGraphic(AxisAlignment.START).then(
                AddIcons.padding(ModifierCompanion.INSTANCE, 0f, 0f, 0f, bottom, 7)));
        Composer.invokeBody(slot, composer, 0);
        composer.endGroup(false);
        return kotlin.Unit.INSTANCE;
    }
}
