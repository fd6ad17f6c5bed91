// Sort keys as Kotlin selector lambdas: kind 2 is a WeightedTrack's play count.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SelectorBlocks implements Function1<Object, Comparable<?>> {
    public final int kind;

    public SelectorBlocks(int kind) {
        this.kind = kind;
    }

    @Override
    public Comparable<?> invoke(Object item) {
        return ((WeightedTrack) item).count;
    }
}
