// Plain stand-ins for the Compose, Glance and platform-glue internals that BonesBackgroundTask's
// labels name: Animatable (snaps to its target), snapshots, Glance widget state and ids, drag
// events and nodes, scroll capture, text selection with smart select, pointer gestures, a
// broadcast await, and the transition registry. Nothing is drawn; values pass through as given.
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.view.ScrollCaptureSession
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

/** Glance's ActionCallback, run with the caller's continuation. */
interface ActionCallback {
    fun run(context: Context, continuation: Resumable): Any?
}

/** Glance's ActionParameters. */
class ActionParams(@JvmField val values: Map<Any?, Any?>)

/** Compose's ProduceStateScope. */
interface ProducerState {
    var value: Any?
}

/** Compose's PointerInputScope and the detector's state and config. */
interface InputScope
class GestureState
class GestureConfig

/** Compose's AnimationSpec. */
class AnimationSpecHolder(@JvmField val durationMillis: Int)

/** Compose's Animatable: the stand-in has no frame clock, so animateTo moves straight to the target. */
class AnimatedState(initial: Any?) {
    @JvmField val targetState = MutableStateFlow(initial)
    private var current: Any? = initial

    fun currentValue(): Any? = current

    companion object {
        @JvmStatic
        fun animateTo(state: AnimatedState, target: Any?, spec: AnimationSpecHolder?, continuation: Resumable?, mask: Int): Any? {
            state.targetState.value = target
            state.current = target
            // Always returns Unit, while Compose's animateTo returns an AnimationResult; the spec
            // is ignored.
            return kotlin.Unit
        }
    }
}

/** Glance's state definition kinds. */
enum class StateStoreKind { DEFAULT }

/** Glance's GlanceState: state per kind and key, kept for the process. */
class StateLoader {
    private val stored = HashMap<String, Any?>()

    fun load(context: Context, kind: StateStoreKind, key: String, continuation: Resumable?): Any? =
        synchronized(stored) { stored[kind.name + "/" + key] }

    fun store(kind: StateStoreKind, key: String, value: Any?) {
        synchronized(stored) { stored[kind.name + "/" + key] = value }
    }

    companion object {
        @JvmField val INSTANCE = StateLoader()
    }
}

/** Compose's snapshot system: one global mutable snapshot; nested ones apply their writes directly. */
open class StateSnapshot {
    companion object {
        private val current = ThreadLocal<StateSnapshot?>()
        @JvmStatic fun restore(previous: StateSnapshot?) {
            current.set(previous)
        }
        internal fun enter(snapshot: StateSnapshot): StateSnapshot? {
            val previous = current.get()
            current.set(snapshot)
            return previous
        }
        internal fun active(): StateSnapshot? = current.get()
    }
}

class SnapshotApplyResult {
    /**
     * Never throws, so every apply counts as a success, unlike Compose's failed result, whose
     * check throws SnapshotApplyConflictException.
     */
    fun check() {}
}

class MutableStateSnapshot : StateSnapshot() {
    private var disposed = false
    /**
     * Both observers are ignored, and a disposed snapshot gives null here, where Compose throws
     * IllegalStateException.
     */
    fun takeNested(readObserver: Any?, writeObserver: Any?): MutableStateSnapshot? = if (disposed) null else MutableStateSnapshot()
    fun enter(): StateSnapshot? = StateSnapshot.enter(this)
    fun commit(): SnapshotApplyResult = SnapshotApplyResult()
    fun dispose() {
        disposed = true
    }
}

object Snapshots {
    private val global = MutableStateSnapshot()
    @JvmStatic fun current(): StateSnapshot = StateSnapshot.active() ?: global

    /** Compose's derivedStateOf: a state whose value is the calculation's result, worked out when read. */
    @JvmStatic fun observe(calculation: () -> Any?): ValueState<Any?> = object : ValueState<Any?> {
        // Reruns the calculation on every read; derivedStateOf instead keeps its result until a
        // state it read changes.
        override fun getValue(): Any? = calculation()
    }
}

/** Glance's ids: fake (placeholder) ids of previews are negative. */
object WidgetIds {
    @JvmStatic fun isPlaceholder(id: WidgetId): Boolean = id.appWidgetId < 0
}

/** Compose's DpSize, packed as two float bit patterns. */
class PackedSize(@JvmField val packed: Long)

/** Glance's session body run in the reference context: the stand-in draws nothing. */
class WidgetLambda(
    @JvmField val host: WidgetHost?, @JvmField val context: Context?, @JvmField val widgetId: WidgetId?,
    completion: Resumable?, @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = kotlin.Unit
}

/** Compose's IntRect. */
class IntBounds(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

object RectConversions {
    @JvmStatic fun toAndroidRect(bounds: IntBounds): Rect = Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)
}

/** Compose's scroll capture callback: the stand-in captures nothing and returns the requested bounds. */
class ScrollCaptureDelegate {
    fun requestImage(session: ScrollCaptureSession, bounds: IntBounds, continuation: Resumable?): Any? = bounds
}

/** Compose's DragEvent family. */
open class DragEvent
class DragStopped(@JvmField val velocity: Long) : DragEvent()
class DragCancelled : DragEvent()
class DragDelta(@JvmField val delta: Long) : DragEvent()

/** The events of a drag, received with the caller's continuation. */
class DragEvents {
    @JvmField val channel = Channel<Any?>(Channel.UNLIMITED)

    fun receive(continuation: Resumable): Any? {
        val block: suspend () -> Any? = { channel.receive() }
        @Suppress("UNCHECKED_CAST")
        return (block as (Resumable) -> Any?).invoke(continuation)
    }
}

class DragNode {
    @JvmField var events: DragEvents? = DragEvents()
}

/** Compose's DragScope as handed to a drag body. */
interface DragSession

class DraggableNode(@JvmField val onDragStopped: ThreeArgFunction, @JvmField val reverseDirection: Boolean)

class DragHandler(@JvmField val session: DragSession?, @JvmField val node: DraggableNode?, @JvmField val axis: Axis?, @JvmField val kind: Int)

/** A broadcast to await: the handler gets each intent; await suspends until the scope is done. */
interface BroadcastHandler {
    fun onReceive(context: Context, intent: Intent)
}

interface AwaitTask {
    fun await(continuation: Resumable): Any?
}

class ReceiverCallback(@JvmField val scope: Any?, @JvmField val handler: BroadcastHandler, @JvmField val kind: Int)

class ReceiverBridge(@JvmField val callback: ReceiverCallback) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        callback.handler.onReceive(context, intent)
    }

    /** Delivers the sticky broadcast already sent, if any. */
    fun prime(context: Context) {
        val sticky = context.registerReceiver(null, FILTER)
        if (sticky != null) {
            onReceive(context, sticky)
        }
    }

    companion object {
        @JvmField val FILTER = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    }
}

/** The player seen by the position ticker. */
interface MediaPlayerHandle {
    fun currentPosition(): Long
    val duration: Long
}

class PlaybackSettings(@JvmField val keepAlive: Boolean)

/** Compose's TextRange, packed start (high 32 bits) and end (low 32 bits). */
class PackedRange(@JvmField val packed: Long) {
    companion object {
        @JvmStatic fun isCollapsed(packed: Long): Boolean = (packed shr 32).toInt() == (packed and 0xffffffffL).toInt()
        @JvmStatic fun matches(packed: Long, other: Any?): Boolean = other is PackedRange && other.packed == packed
    }
}

class SmartSelectorImpl(@JvmField val context: CoroutineContext)

/** The smart-select body: the stand-in has no text classifier, so it suggests no range. */
class SmartSelectLambda(@JvmField val text: CharSequence, @JvmField val range: Long, @JvmField val selector: SmartSelectorImpl, completion: Resumable?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = null
}

class SelectorTask(@JvmField val selector: SmartSelectorImpl, @JvmField val body: Function2<Any?, Any?, Any?>, completion: Resumable?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = body.invoke(p1, p2)
}

class SelectableText(private val content: CharSequence) {
    @JvmField val layoutRef = AtomicReference<Any?>(null)
    fun text(): CharSequence = content
}

class AnchorInfo(@JvmField val direction: Mode, @JvmField val offset: Int, @JvmField val selectableId: Long)

class SelectionSpan(@JvmField val start: AnchorInfo, @JvmField val end: AnchorInfo, @JvmField val handlesCrossed: Boolean)

class SelectionRegistry {
    @JvmField val selectables = LongObjectMap()
    @JvmField val subselections = MutableValue(null)
}

class SelectionManager(@JvmField val registry: SelectionRegistry, @JvmField val onSelectionChange: OneArgFunction) {
    @JvmField var smartSelector: SmartSelectorImpl? = null
    @JvmField var pendingSelection: Any? = null
}

operator fun LongObjectMap.set(key: Long, value: Any?) = put(key, value)

object Helpers {
    /** Compose UI's requireLayoutNode(): the layout node a draggable node is attached to. */
    @JvmStatic
    fun requireLayoutNode(node: LayoutNodeOwner): NodeLayoutInfo =
        node.layoutNode ?: throw IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?")

    /** ListenableFuture.await(): suspends until the future completes. */
    @JvmStatic
    fun awaitFuture(future: com.google.common.util.concurrent.ListenableFuture<*>, continuation: Resumable): Any? {
        val block: suspend () -> Any? = {
            kotlinx.coroutines.suspendCancellableCoroutine<Any?> { cont ->
                future.addListener({
                    try {
                        cont.resumeWith(Result.success(future.get()))
                    } catch (e: java.util.concurrent.ExecutionException) {
                        cont.resumeWith(Result.failure(e.cause ?: e))
                    } catch (e: Throwable) {
                        cont.resumeWith(Result.failure(e))
                    }
                }, Runnable::run)
                cont.invokeOnCancellation { future.cancel(false) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return (block as (Resumable) -> Any?).invoke(continuation)
    }

    /** The resolved text direction at an offset: the stand-in text has no bidi layout, so Ltr. */
    @JvmStatic fun textDirectionAt(layout: TextLayout, offset: Int): Mode = Mode.Ltr
}

/** Compose's AwaitPointerEventScope and the gesture helpers around it. */
interface PointerScope

class PointerWrapper(@JvmField val scope: PointerScope)

class GestureBlock(
    @JvmField val scope: Any?, @JvmField val wrapper: PointerWrapper, @JvmField val onGesture: ThreeArgFunction,
    @JvmField val onEnd: OneArgFunction, completion: Resumable?
) : Function2<Any?, Any?, Any?> {
    /**
     * Returns at once without reading pointer events, so onGesture and onEnd are never called.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = kotlin.Unit
}

object Gestures {
    /**
     * Runs the block once, while Compose's awaitEachGesture repeats it for each gesture until
     * cancelled.
     */
    @JvmStatic fun awaitEach(scope: PointerScope, block: Function2<Any?, Any?, Any?>, continuation: Resumable): Any? = block.invoke(scope, continuation)
}

/** Compose's transition run registry. */
class RegistryEntry
class TransitionHandle {
    @JvmField var cancelHandle: Any? = null
}

class TransitionRunner(@JvmField val scopeJob: Job, private val body: Function1<Any?, Any?>) {
    fun run(continuation: Resumable): Any? = body.invoke(continuation)
}

interface TransitionOwner {
    fun registry(): MutableList<Any?>
}
