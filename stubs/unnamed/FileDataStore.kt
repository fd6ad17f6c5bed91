// Stand-in for Jetpack DataStore Preferences over a file: preference keys (en3), the immutable
// preferences (PreferencesData) and their editable copy (PreferencesEditor), the file-backed store
// (FileDataStore: data flow, updateData with an atomic write: temp file, sync, rename), the
// PreferenceDataStore wrapper (cn3, its store in `a`, `a.b()` = data) and edit (g02.m).
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** A preference key (Preferences.Key<T>): keys with the same name are the same key. */
class en3<T>(@JvmField val name: String) {
    override fun equals(other: Any?): Boolean = other is en3<*> && other.name == name
    override fun hashCode(): Int = name.hashCode()
    override fun toString(): String = name
}

/** Preferences: an immutable map from key name to value. */
open class PreferencesData(@JvmField internal val values: MutableMap<String, Any>) {
    constructor() : this(LinkedHashMap())

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: en3<T>): T? = values[key.name] as T?

    operator fun contains(key: en3<*>): Boolean = values.containsKey(key.name)

    fun asMap(): Map<en3<*>, Any> = values.entries.associate { en3<Any>(it.key) to it.value }

    fun toMutable(): PreferencesEditor = PreferencesEditor(LinkedHashMap(values))

    fun toPreferences(): PreferencesData = PreferencesData(LinkedHashMap(values))

    override fun equals(other: Any?): Boolean {
        if (other !is PreferencesData || other.values.keys != values.keys) return false
        return values.all { (k, v) ->
            val o = other.values[k]
            if (v is ByteArray && o is ByteArray) v.contentEquals(o) else v == o
        }
    }

    override fun hashCode(): Int = values.entries.sumOf { (k, v) ->
        k.hashCode() xor (if (v is ByteArray) v.contentHashCode() else v.hashCode())
    }

    override fun toString(): String = values.toString()
}

/** MutablePreferences: the copy an edit changes. */
class PreferencesEditor(values: MutableMap<String, Any>) : PreferencesData(values) {
    constructor() : this(LinkedHashMap())

    operator fun <T> set(key: en3<T>, value: T?) {
        if (value == null) values.remove(key.name) else values[key.name] = value as Any
    }

    fun <T> remove(key: en3<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return values.remove(key.name) as T?
    }

    fun clear() = values.clear()
}

/** The store: one per file in the process. */
class FileDataStore(val file: File) {
    private val state = MutableStateFlow<PreferencesData?>(null)
    private val lock = Mutex()

    /** The data flow: the current preferences, then each new value after an update. */
    fun b(): Flow<PreferencesData> = flow {
        if (state.value == null) {
            lock.withLock { load() }
        }
        emitAll(state.filterNotNull())
    }

    val data: Flow<PreferencesData> get() = b()

    private suspend fun load(): PreferencesData {
        state.value?.let { return it }
        val loaded = withContext(Dispatchers.IO) { read(file) }
        state.value = loaded
        return loaded
    }

    /** Applies the transform to the current preferences and writes the result when it differs. */
    suspend fun updateData(transform: suspend (PreferencesData) -> PreferencesData): PreferencesData = lock.withLock {
        val current = load()
        val next = transform(current).toPreferences()
        if (next != current) {
            withContext(Dispatchers.IO) { write(file, next) }
            state.value = next
        }
        next
    }

    companion object {
        private val stores = HashMap<String, FileDataStore>()

        @JvmStatic
        fun forFile(file: File): FileDataStore = synchronized(stores) {
            stores.getOrPut(file.absolutePath) { FileDataStore(file) }
        }

        fun read(file: File): PreferencesData {
            if (!file.exists()) return PreferencesSerializer.defaultValue as PreferencesData
            return file.inputStream().buffered().use { PreferencesSerializer.readFrom(it) as PreferencesData }
        }

        /** Writes to a scratch file beside the target, syncs it to disk, then renames it over the target. */
        fun write(file: File, data: PreferencesData) {
            file.parentFile?.mkdirs()
            val scratch = FileStore(File(file.path + ".tmp"), PreferencesSerializer)
            FileOutputStream(scratch.file).use { out ->
                scratch.serializer.writeTo(data, StreamWrapper(out))
                out.fd.sync()
            }
            if (!scratch.file.renameTo(file)) {
                scratch.file.delete()
                throw IOException("Unable to rename ${scratch.file} to $file")
            }
        }
    }
}

/** The preferences DataStore handed to the app (PreferenceDataStore): its file store is `a`. */
class cn3(@JvmField val a: FileDataStore) {
    val data: Flow<PreferencesData> get() = a.b()

    suspend fun updateData(transform: suspend (PreferencesData) -> PreferencesData): PreferencesData = a.updateData(transform)

    companion object {
        /** The store of the named preferences file, as preferencesDataStore(name) places it. */
        @JvmStatic
        fun of(context: Context, name: String): cn3 =
            cn3(FileDataStore.forFile(File(context.applicationContext.filesDir, "datastore/$name.preferences_pb")))
    }
}

/** Preferences edit: runs the block on an editable copy and stores the result atomically. */
object g02 {
    @JvmStatic
    suspend fun m(store: Any, block: suspend PreferencesEditor.() -> Unit): PreferencesData =
        (store as cn3).updateData { prefs -> prefs.toMutable().apply { block() }.toPreferences() }
}
