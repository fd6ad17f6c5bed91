// Stand-in for DataStore's DataStoreImpl internals that the first-commit DataStoreUpdater drives:
// the storage connection (StoreConnection.readScope), the version coordinator (StoreCoordinator),
// the cached state (StoreState: value, its hash when stored, version), writeData (atomic write:
// scratch file, sync, rename) and readState, plus the read block (ReadBlock), the transform block
// (TransformBlock) and the corruption error (StoreCorruptionException).
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class StoreCorruptionException(message: String, cause: Throwable?) : IOException(message, cause)

/** The store's value as last read or written, with the hash it had then. */
class StoreState(@JvmField val value: Any?, @JvmField val storedHash: Int, @JvmField val version: Int)

/** Counts the writes to the file, so readers can tell whether their copy is current. */
class StoreCoordinator {
    @Volatile
    private var version = 0

    suspend fun getVersion(): Int = version

    fun incrementAndGetVersion(): Int = synchronized(this) { ++version }
}

/** The file connection: reads run with the FileStore to read from. */
class StoreConnection(@JvmField val store: FileStore) {
    /** Reads the stored value; a file that can't be parsed is a StoreCorruptionException. */
    fun readData(): Any? {
        val file = store.file
        if (!file.exists()) return store.serializer.defaultValue
        // Every IOException counts as corruption here; DataStore's file storage gives the default
        // only for a missing file and lets other read errors pass unchanged, with only the
        // serializer's CorruptionException meaning a corrupt file.
        return try {
            file.inputStream().buffered().use { store.serializer.readFrom(it) }
        } catch (e: IOException) {
            throw StoreCorruptionException("Unable to read $file", e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun readScope(block: Any): Any? = withContext(Dispatchers.IO) {
        (block as suspend (Any?) -> Any?).invoke(this@StoreConnection)
    }

    /** Writes the value to a scratch file, syncs it and renames it over the file. */
    fun writeData(value: Any?) {
        val file = store.file
        file.parentFile?.mkdirs()
        val scratch = File(file.path + ".tmp")
        FileOutputStream(scratch).use { out ->
            store.serializer.writeTo(value, StreamWrapper(out))
            out.fd.sync()
        }
        if (!scratch.renameTo(file)) {
            scratch.delete()
            throw IOException("Unable to rename $scratch to $file")
        }
    }
}

/** Reads the stored value (ReadBlock(3, ...)): the block run by StoreConnection.readScope. */
class ReadBlock(val kind: Int, val completion: Any?, val arity: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = (scope as StoreConnection).readData()
}

/** Applies an update's transform to the previous value (TransformBlock(transform, state, ...)). */
class TransformBlock(
    val transform: suspend (Any?) -> Any?,
    val prevState: StoreState,
    val completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = transform(prevState.value)
}

/** One file-backed store: its connection, coordinator and cached state. */
open class DataStoreOwner(file: File, serializer: StoreSerializer) {
    val connection: Lazy<StoreConnection> = lazy { StoreConnection(FileStore(file, serializer)) }
    private val coordinator = StoreCoordinator()
    private val lock = Mutex()

    @Volatile
    private var state: StoreState? = null

    fun coordinator(): StoreCoordinator = coordinator

    /** The cached state, read from the file first when there is none. */
    suspend fun readState(requireLock: Boolean): StoreState {
        state?.let { return it }
        val read: suspend () -> StoreState = {
            state ?: run {
                val value = connection.value.readScope(ReadBlock(3, null, 2))
                StoreState(value, value?.hashCode() ?: 0, coordinator.getVersion()).also { state = it }
            }
        }
        return if (requireLock) lock.withLock { read() } else read()
    }

    /** Writes the value and makes it the cached state; returns the new version. */
    suspend fun writeData(value: Any?, updateCache: Boolean): Int = withContext(Dispatchers.IO) {
        connection.value.writeData(value)
        val version = coordinator.incrementAndGetVersion()
        if (updateCache) {
            state = StoreState(value, value?.hashCode() ?: 0, version)
        }
        onWritten(value)
        version
    }

    /** Called after each write with the new value. */
    protected open fun onWritten(value: Any?) {
    }
}
