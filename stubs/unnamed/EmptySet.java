// Holder handing on to kotlin.collections.emptySet (Kotlin's EmptySet object).
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class EmptySet {
    public static final Set INSTANCE = SetsKt.emptySet();

    private EmptySet() {
    }
}
