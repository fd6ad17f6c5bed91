// Stand-in for kotlin.coroutines.Continuation as the suspend helpers name their last parameter.
package unnamed;

public interface ContinuationRef extends kotlin.coroutines.Continuation<Object> {
}
