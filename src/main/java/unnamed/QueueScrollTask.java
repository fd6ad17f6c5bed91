/*
 * Scrolls the queue list to the current index when the effect runs, after checking that the index
 * lies inside the item list.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

/**
 * The queue sheet's LaunchedEffect (kind 26): when the current index or the item count changes,
 * the list scrolls to the current item if it is one of the items.
 */
public final class QueueScrollTask implements BinaryAction {
    private final List items;
    private final SnackbarState listState;
    private final IntState currentIndex;
    private final byte kind;

    public QueueScrollTask(List items, SnackbarState listState, IntState currentIndex, Object completion, byte kind) {
        this.items = items;
        this.listState = listState;
        this.currentIndex = currentIndex;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The index is read when the effect body runs, so it reflects the latest state value.
        int index = currentIndex.getValue();
        // Example: with 5 items, index -1 or index 5 skips the scroll, and index 4 scrolls to the
        // last item.
        if (index >= 0 && index < items.size()) {
            listState.scrollToItem(index);
        }
        return Unit.INSTANCE;
    }
}
