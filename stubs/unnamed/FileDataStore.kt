// Stand-in for Jetpack DataStore Preferences over a file: preference keys (en3), the immutable
// preferences (PreferencesData) and their editable copy (PreferencesEditor), the file-backed store
// (FileDataStore over DataStoreOwner: data flow, updateData with an atomic write), the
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
import java.io.File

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

    /**
     * There is no frozen check: DataStore's MutablePreferences throws once it has been handed back
     * to DataStore, while this editor accepts changes at any time.
     */
    operator fun <T> set(key: en3<T>, value: T?) {
        if (value == null) values.remove(key.name) else values[key.name] = value as Any
    }

    fun <T> remove(key: en3<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return values.remove(key.name) as T?
    }

    fun clear() = values.clear()

    /** set under the name some callers use. */
    fun <T> put(key: en3<T>, value: T?) = set(key, value)

    /** The edited preferences as an immutable copy. */
    fun toPrefs(): PreferencesData = toPreferences()
}

/** The store: one per file in the process. */
class FileDataStore(val file: File) : DataStoreOwner(file, PreferencesSerializer) {
    private val current = MutableStateFlow<PreferencesData?>(null)
    private val updates = Mutex()

    /** The data flow: the current preferences, then each new value after an update. */
    fun b(): Flow<PreferencesData> = flow {
        if (current.value == null) {
            current.compareAndSet(null, readState(true).value as PreferencesData)
        }
        emitAll(current.filterNotNull())
    }

    val data: Flow<PreferencesData> get() = b()

    override fun onWritten(value: Any?) {
        current.value = value as PreferencesData
    }

    /**
     * Applies the transform to the current preferences and writes the result when it differs; a
     * transform that changed the preferences in place is rejected.
     */
    suspend fun updateData(transform: suspend (PreferencesData) -> PreferencesData): PreferencesData = updates.withLock {
        val prevState = readState(true)
        val prev = prevState.value as PreferencesData
        val next = transform(prev).toPreferences()
        check(prev.hashCode() == prevState.storedHash) {
            "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
        }
        if (next != prev) {
            writeData(next, true)
        }
        next
    }

    companion object {
        private val stores = HashMap<String, FileDataStore>()

        @JvmStatic
        fun forFile(file: File): FileDataStore = synchronized(stores) {
            // DataStore throws when two stores are active on the same file; here later calls share
            // the first store instead.
            stores.getOrPut(file.absolutePath) { FileDataStore(file) }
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

/**
 * The preferencesDataStore(name) property delegate: one store per name, created on first use in the
 * application's files folder. The migrations given are kept; this stand-in runs none of them.
 */
class dn3(@JvmField val name: String, @JvmField val produceMigrations: Any?, @JvmField val scope: kotlinx.coroutines.CoroutineScope) {
    @Volatile
    private var instance: cn3? = null

    /**
     * scope is only kept: the real delegate builds the store so that its work runs in that scope.
     */
    operator fun getValue(thisRef: Context, property: Any?): cn3 =
        instance ?: synchronized(this) { instance ?: cn3.of(thisRef, name).also { instance = it } }
}

/** Preferences edit: runs the block on an editable copy and stores the result atomically. */
object g02 {
    @JvmStatic
    suspend fun m(store: Any, block: suspend PreferencesEditor.() -> Unit): PreferencesData =
        (store as cn3).updateData { prefs -> prefs.toMutable().apply { block() }.toPreferences() }
}
