// Stand-in for the text box of Compose Material3's DropdownMenuItem row (kind 1): it takes the rest
// of the row, padded 12 dp from a leading and a trailing icon when there is one, and runs the text.
package unnamed;

public final class ItemContentLambda implements ComposableFunction {
    public final BinaryAction leading;
    public final BinaryAction trailing;
    public final BinaryAction text;
    public final byte kind;

    public ItemContentLambda(BinaryAction leading, BinaryAction trailing, BinaryAction text, byte kind) {
        this.leading = leading;
        this.trailing = trailing;
        this.text = text;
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
        composer.startGroup(-1157346718);
        // Only the padding is emitted here, with no weight(1f), which in Material3 makes this text
        // box take the rest of the row.
        composer.emit(AddIcons.padding(ModifierCompanion.INSTANCE, leading != null ? 12.0f : 0.0f, 0.0f,
                trailing != null ? 12.0f : 0.0f, 0.0f, 0));
        text.invoke(composer, 0);
        composer.endGroup(false);
        return kotlin.Unit.INSTANCE;
    }
}
