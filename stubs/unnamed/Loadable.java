// Stand-in for Compose foundation's ScrollableState: whether a scroll runs (isLoading), scroll
// (execute: runs the block with a scroll scope, one mutation at a time by priority) and
// dispatchRawDelta (convert: consumes a delta, answering the part consumed).
package unnamed;

import kotlin.coroutines.Continuation;

public interface Loadable {
    boolean isLoading();

    Object execute(MutationPriority priority, ComposableFunction block, Continuation continuation);

    float convert(float delta);
}
