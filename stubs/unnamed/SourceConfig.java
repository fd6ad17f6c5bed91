// Stand-in for kotlinx.coroutines' CancellableContinuationWithOwner as the mutex's cancellation
// handler is built from it: the handler keeps nothing of it, so it carries nothing here.
package unnamed;

public final class SourceConfig {
}
