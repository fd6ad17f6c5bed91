// Stand-in for Compose foundation's MutationInterruptedException: the cause given to a mutation's
// job when a newer mutation takes over.
package unnamed

import java.util.concurrent.CancellationException

class MutationCancelledException(message: String) : CancellationException(message)
