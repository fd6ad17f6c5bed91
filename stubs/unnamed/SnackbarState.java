// Stand-in for Compose Material's SnackbarHostState as a layout reads it: the state whose source
// holds the current layout info.
package unnamed;

public final class SnackbarState {
    public final Holder state;

    public SnackbarState(Wrapper source) {
        this.state = new Holder(source);
    }

    public static final class Holder {
        public final Wrapper source;

        public Holder(Wrapper source) {
            this.source = source;
        }
    }

    // The same name for a LazyListState (rememberLazyListState; see SnackbarStateFactory): the
    // index of the first visible item, set by scrollToItem.
    public int firstVisibleItemIndex;
    public int firstVisibleItemScrollOffset;

    /** LazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset). */
    public SnackbarState(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        this((Wrapper) null);
        this.firstVisibleItemIndex = firstVisibleItemIndex;
        this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
    }

    public void scrollToItem(int index) {
        // The scroll offset is left as it was, unlike LazyListState.scrollToItem, whose offset
        // argument defaults to 0.
        firstVisibleItemIndex = index;
    }
}
