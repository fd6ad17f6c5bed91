// Holder handing on to kotlin.collections.emptyList() (the stdlib's EmptyList, which Java cannot
// name): EMPTY and INSTANCE are that list.
package unnamed;

import java.util.List;

public final class EmptyList2 {
    public static final List EMPTY = kotlin.collections.CollectionsKt.emptyList();
    public static final List INSTANCE = EMPTY;

    private EmptyList2() {
    }
}
