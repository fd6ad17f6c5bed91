// Stand-in for DataStore's FileStorage pieces: the file a store writes and the serializer of its
// value (FileStore), the stream handed to the serializer that it may not close (StreamWrapper),
// the missing-folder error (FileErrors), and the preferences serializer (PreferencesSerializer).
package unnamed

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FilterOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/** Reads and writes a store's value. */
interface StoreSerializer {
    val defaultValue: Any?

    fun readFrom(input: InputStream): Any?

    fun writeTo(value: Any?, output: OutputStream)
}

class FileStore(@JvmField val file: File, @JvmField val serializer: StoreSerializer)

/** Passes writes on to the file stream; close() only flushes, so the writer keeps the stream. */
class StreamWrapper(private val out: OutputStream) : FilterOutputStream(out) {
    override fun write(b: ByteArray, off: Int, len: Int) = out.write(b, off, len)

    override fun close() = out.flush()
}

object FileErrors {
    /** The error of a file that can't be opened, naming whether its folder exists. */
    @JvmStatic
    fun withParentInfo(parent: String?, cause: FileNotFoundException): Throwable {
        val folder = parent?.let { File(it) }
        val message = if (folder != null && !folder.exists()) {
            "Parent directory does not exist: $parent"
        } else {
            "Unable to open file"
        }
        return FileNotFoundException(message).also { it.initCause(cause) }
    }
}

/** The preferences file format: a count, then each key with a type tag and its value. */
object PreferencesSerializer : StoreSerializer {
    override val defaultValue: Any? get() = PreferencesData()

    /**
     * This count-and-tag layout, read through DataInputStream, is the stub's own. DataStore's
     * preferences file is a protocol buffer, and DataStore reports bytes it can't parse as a
     * CorruptionException, not as the IOException or EOFException thrown here.
     */
    override fun readFrom(input: InputStream): Any? {
        val values = LinkedHashMap<String, Any>()
        val data = DataInputStream(input)
        repeat(data.readInt()) {
            val key = data.readUTF()
            values[key] = when (val type = data.readByte().toInt()) {
                0 -> data.readBoolean()
                1 -> data.readInt()
                2 -> data.readLong()
                3 -> data.readFloat()
                4 -> data.readDouble()
                5 -> data.readUTF()
                6 -> (0 until data.readInt()).mapTo(LinkedHashSet()) { data.readUTF() }
                7 -> ByteArray(data.readInt()).also { data.readFully(it) }
                else -> throw IOException("Unknown preference type $type")
            }
        }
        return PreferencesData(values)
    }

    override fun writeTo(value: Any?, output: OutputStream) {
        val prefs = value as PreferencesData
        val data = DataOutputStream(output)
        data.writeInt(prefs.values.size)
        for ((key, v) in prefs.values) {
            data.writeUTF(key)
            when (v) {
                is Boolean -> { data.writeByte(0); data.writeBoolean(v) }
                is Int -> { data.writeByte(1); data.writeInt(v) }
                is Long -> { data.writeByte(2); data.writeLong(v) }
                is Float -> { data.writeByte(3); data.writeFloat(v) }
                is Double -> { data.writeByte(4); data.writeDouble(v) }
                is String -> { data.writeByte(5); data.writeUTF(v) }
                is Set<*> -> {
                    data.writeByte(6); data.writeInt(v.size)
                    v.forEach { data.writeUTF(it as String) }
                }
                is ByteArray -> { data.writeByte(7); data.writeInt(v.size); data.write(v) }
                else -> throw IllegalArgumentException("Unsupported preference value: $v")
            }
        }
        data.flush()
    }
}
