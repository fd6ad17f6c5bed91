/*
 * Adapts a two-argument action into one call of TextStyles.renderContent with the stored config
 * and sink, casting the first argument to ComposerHandle and always returning Unit; both mode
 * values reach the same call.
 */
package unnamed;

import kotlin.Unit;

public final class ContentUpdater implements BinaryAction {
    public final SheetConfig content;
    public final int changed;
    public final ValueSink block;
    public final byte mode;

    public ContentUpdater(SheetConfig sheetConfig, ValueSink valueSink, int i, byte b) {
        this.mode = b;
        this.content = sheetConfig;
        this.block = valueSink;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.mode;
        kotlin.Unit unit = Unit.INSTANCE;
        int i = this.changed;
        ValueSink block = this.block;
        SheetConfig content = this.content;
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).getClass();
        switch (b) {
            case 0:
                // Sets the lowest bit of the stored changed value before mixing, so 4 becomes 5
                // and 5 stays 5.
                TextStyles.renderContent(content, block, composer, ComposeHelpers.mixBits(i | 1));
                return unit;
            default:
                TextStyles.renderContent(content, block, composer, ComposeHelpers.mixBits(i | 1));
                return unit;
        }
    }
}
