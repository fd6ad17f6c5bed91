// Placement block of a layout that stacks its children: places each at the top start corner.
package unnamed;

import java.util.List;

public final class ListPlacement implements kotlin.jvm.functions.Function1<Object, Object> {
    public final List children;
    public final byte kind;

    public ListPlacement(List children, byte kind) {
        this.children = children;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        for (Object child : children) {
            ((Placeable) child).placeAt(0, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
