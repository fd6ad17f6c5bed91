package unnamed

import kotlinx.coroutines.CoroutineScope

/** Work waiting in an [ExecutionSlot] until the slot starts it. */
class PendingTask(@JvmField val block: suspend (CoroutineScope) -> Unit)
