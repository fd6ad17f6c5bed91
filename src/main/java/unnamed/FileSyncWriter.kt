/*
 * Runs one write as a coroutine lambda: invoke makes a new instance with the given completion and
 * runs invokeSuspend. That opens a FileOutputStream on store.file, serializes value through a
 * StreamWrapper, calls fd.sync and closes the stream. The started, stream and syncStream fields
 * carry the open stream into a resumed call.
 */
package unnamed

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Writes the value to the file and syncs it to disk before closing.
class FileSyncWriter(
	val store: FileStore,
	val value: Any?,
	completion: Completion?
) : CoroutineLambda(1, completion), UnaryAction {

	var stream: FileOutputStream? = null
	var syncStream: FileOutputStream? = null
	var started: Boolean = false

	override fun invoke(p1: Any?): Any? {
		val completion = p1 as Completion
		return FileSyncWriter(store, value, completion)
			.invokeSuspend(Unit)
	}

	override fun invokeSuspend(result: Any?): Any? {
		val store = this.store
		val file: File = store.file
		val started = this.started
		val done: Any = Unit
		val out: FileOutputStream
		if (started) {
			if (!started) {
				Checks.fail("call to 'resume' before 'invoke' with coroutine")
				return null
			}
			out = stream!!
		} else {
			ResultUtils.throwIfFailure(result)
			try {
				out = FileOutputStream(file)
			} catch (e: Exception) {
				// A FileNotFoundException while opening is wrapped with the parent directory
				// information; other exceptions pass through unchanged.
				throw if (e is FileNotFoundException) FileErrors.withParentInfo(file.parent, e) else e
			}
		}
		try {
			try {
				val target: FileOutputStream
				if (started) {
					target = syncStream!!
					ResultUtils.throwIfFailure(result)
				} else {
					val serializer = store.serializer
					val wrapper = StreamWrapper(out)
					// The streams and started are recorded before writeTo so a resumed call reuses
					// the same open stream.
					stream = out
					syncStream = out
					this.started = true
					serializer.writeTo(value, wrapper)
					if (done === COROUTINE_SUSPENDED) {
						return COROUTINE_SUSPENDED
					}
					target = out
				}
				// Forcing the descriptor to sync before closing means a normal return happens only
				// after the bytes were handed to the device.
				target.fd.sync()
			} catch (e: Throwable) {
				// The failure is passed to closeFinally so the stream is closed before the error
				// is rethrown.
				CloseUtil.closeFinally(out, e)
				throw e
			}
			CloseUtil.closeFinally(out, null)
			return done
		} catch (e: Exception) {
			throw if (e is FileNotFoundException) FileErrors.withParentInfo(file.parent, e) else e
		}
	}
}
