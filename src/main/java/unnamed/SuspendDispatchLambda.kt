/*
 * Packs several suspend blocks into one class whose invoke switches on kind and casts first and
 * second to the types that branch expects. A kind paired with the wrong captured values fails with
 * ClassCastException. Kinds 0 and 1 run a drag step, and kind 1 then snaps to a nearby anchor.
 * Kind 2 shows a floating action mode and waits for its session, kind 3 publishes a request while
 * it is awaited, and kind 4 resolves a media item id into a LibraryResult. Any other value hands
 * off to TaskQueue.
 */
package unnamed

import android.os.Looper
import android.os.SystemClock
import android.view.ActionMode

/**
 * Runs one of several suspend blocks, chosen by [kind], over the captured [first] and [second] values.
 */
class SuspendDispatchLambda(
    val first: Any?,
    val second: Any?,
    val kind: Byte,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Any value outside 0 to 4 falls through to the else branch.
        when (kind.toInt()) {
            0 -> {
                val target = first as DragTarget
                ObservingRunner.runObserved(
                    DragTargetReader(target, 2),
                    DragStepLambda(second as DragAction, target, 2),
                )
            }
            1 -> {
                val target = first as AnchoredDragTarget
                RestartingRunner.runRestarting(
                    AnchorTargetReader(target, 1),
                    DragStepLambda(second as DragAction, target, 3),
                )
                // Settle on the closest anchor once the offset is close enough to it.
                val anchors = target.anchors()
                val offset = target.offset as FloatValueState
                val closest = anchors.closest(offset.floatValue())
                if (closest != null) {
                    val position = target.anchors().positionOf(closest)
                    // Offset 99.7 against a closest anchor at 100 differs by 0.3, so both values
                    // are set; at 99 nothing changes.
                    if (Math.abs(offset.floatValue() - position) < 0.5f) {
                        (target.currentValue as MutableValue).value = closest
                        (target.settledValue as MutableValue).value = closest
                    }
                }
            }
            2 -> {
                val host = first as ActionModeHost
                val disposer = host.disposer
                val view = host.view
                val session = ActionModeSession()
                val request = second as MenuRequest
                var callbacks = ActionModeCallbacks(
                    session,
                    HostAction(host, request, 0),
                    HostAction(host, request, 1),
                    view,
                )
                val transform = host.callbackTransform
                // The transform may replace the callbacks, and a null result keeps the originals.
                if (transform != null) {
                    val transformed = transform(callbacks) as ActionModeCallbacks?
                    if (transformed != null) {
                        callbacks = transformed
                    }
                }
                // The action mode has to be started on the view's own thread.
                if (Looper.myLooper() !== view.handler?.looper) {
                    // Each call posts a start runnable for its own callbacks and session, and keeps
                    // it on the host so a pending start can be removed during cleanup.
                    val start = StartActionModeRunnable(host, callbacks, session, 0)
                    // Kept on the host so the finally block can remove the start if it has not run
                    // yet.
                    host.startRunnable = start
                    view.post(start)
                } else {
                    // If startActionMode gives null, the block returns Unit at once without
                    // waiting on the session.
                    host.actionMode = view.startActionMode(
                        ActionModeCallbackAdapter(callbacks),
                        ActionMode.TYPE_FLOATING,
                    ) ?: return Unit
                }
                try {
                    // Suspends until the session completes; cancellation also reaches the finally
                    // block.
                    session.completion.await()
                } finally {
                    disposer.dispose()
                    if (Looper.myLooper() !== view.handler?.looper) {
                        // The finish runnable is created once per host and reused by later calls.
                        var finish = host.finishRunnable
                        if (finish == null) {
                            finish = HostRunnable(host, 4)
                            host.finishRunnable = finish
                        }
                        view.post(finish)
                    } else {
                        host.actionMode?.finish()
                    }
                    // A start still queued on the view is dropped, so it cannot show a mode after
                    // cleanup.
                    host.startRunnable?.let { view.removeCallbacks(it) }
                    host.actionMode = null
                }
            }
            3 -> {
                val request = second as PendingRequest
                val current = (first as PendingRequestHolder).current
                try {
                    // current holds the request only while it is awaited and is cleared on
                    // completion or cancellation.
                    current.value = request
                    request.completion.await()
                } finally {
                    current.value = null
                }
            }
            4 -> {
                val id = second as String
                val callback = first as AutoMediaBrowser
                val library = callback.libraryRepository.load()
                val node = library.getMediaItem(id)
                // Ids without a library node are looked up as numeric song ids.
                val item = if (node == null) {
                    // A non-numeric id, or a number with no matching track, throws
                    // MissingItemException; for example "42" with no node looks up tracksById[42].
                    val number = id.toLongOrNull() ?: throw MissingItemException()
                    val song = library.tracksById.get(number) as Song? ?: throw MissingItemException()
                    MediaItemMapper.toMediaItem(song, null, null, 6)
                } else {
                    callback.toMediaItem(node)
                }
                LibraryResult.validate(item)
                return LibraryResult(0, SystemClock.elapsedRealtime(), null, null, item, 2)
            }
            else -> {
                TaskQueue.execute(first as TaskQueue, second as QueuedTask)
            }
        }
        // Reached by kinds 0, 1, 2 and 3 and the else branch; only kind 4 returns a result.
        return Unit
    }
}
