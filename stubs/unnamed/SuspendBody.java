// Stand-in for the suspend function of Coil's image loader whose state a SuspendStateMachine
// keeps: execute runs it, or resumes it from the continuation's saved state.
package unnamed;

public interface SuspendBody {
    Object execute(Object request, Object image, Object cacheEntry, Object value, Object loaderState,
                   Object channel, Object continuation);
}
