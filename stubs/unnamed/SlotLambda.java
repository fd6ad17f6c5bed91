// Stand-in for the icon boxes of Compose Material3's DropdownMenuItem row: kind 2 the leading icon,
// kind 3 the trailing icon; each runs its slot inside the box.
package unnamed;

public final class SlotLambda implements ComposableFunction {
    public final BinaryAction slot;
    public final byte kind;

    public SlotLambda(BinaryAction slot, byte kind) {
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
        composer.startGroup(kind == 2 ? -1289398350 : -1289398349);
        slot.invoke(composer, 0);
        composer.endGroup(false);
        return kotlin.Unit.INSTANCE;
    }
}
