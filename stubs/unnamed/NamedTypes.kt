// Stand-ins for library types that first-commit files name only as a parameter, field or base type,
// or with one or two members, where the library class behind them can't be told from those uses.
// Each holds only what its users use; nothing in the app creates or implements them.
package unnamed

import kotlin.coroutines.Continuation

/** ConfigBase's base. */
abstract class AbstractConfig

/** BaseRequest's base. */
abstract class AbstractRequest

/** TimedRequest's base (the first commit names it TextStyles, the settings rows' holder elsewhere). */
abstract class RequestBase

/** TimedRequest's request. */
interface RequestInfo

/** OpScope's base. */
interface Scoped

/** Effect's base. */
interface BaseEffect

/** ValueHolder's base. */
interface ObservableSource

/** What a Transformer maps. */
interface Transformable

/** What a ValueResolver resolves a key to. */
interface ResolvedValue

/** ResultHolder's source. */
interface ResultSource

/** FloatValuePair's paired value. */
interface PairedValue

/** WaveVisual's origin (compared by identity). */
interface Origin

/** PlaybackException's context. */
interface ErrorContext

/** AlertBuilder's header. */
interface DialogHeader

/** A session (BaseSession's base; ControllerListener tells one a state and a code). */
interface Session {
    fun applyState(state: Int)

    fun applyCode(code: Int)
}

/** BaseSession's second base. */
interface SessionListener

/** The event ControllerListener and EventForwarder are handed. */
interface Event

/** ControllerListener's callback: an event with the timeline it came with. */
interface PlayerEventCallback {
    fun onEvent(event: Event, timeline: Timeline)
}

/** ControllerListener's host: its controller holds the session. */
class ControllerHost(@JvmField val controller: Controller) {
    class Controller(@JvmField val session: Session)
}

/** EventForwarder's base. */
abstract class EventListenerBase

/** EventForwarder's callback. */
interface EventCallback {
    fun forwardEvent(event: Event)
}

/** ActionForwarder's callback. */
interface WaitObserver {
    fun invoke(event: WaitEvent)
}

/** What a WaitObserver is handed. */
interface WaitEvent

/** Constants.ZERO's type: one int. */
class IntValue(@JvmField val value: Int)

/** Renderable.DEFAULT's action, built with a code. */
class SwitchAction(@JvmField val code: Byte)

/** What Renderable.getSpan returns. */
interface SpanInfo

/** Renderable's callback. */
interface RenderCallback

/** PairStopper's pair: two switches turned on or off. */
class SwitchPair(@JvmField val first: Switch, @JvmField val second: Switch) {
    interface Switch {
        fun setActive(active: Boolean)
    }
}

/** PairStopper's scope (not kept). */
interface HostScope

/** EntryMapper's owner. */
interface MapView

/** The entry EntryMapper makes: the map entry and its owner. */
class MappedEntry(@JvmField val entry: Map.Entry<*, *>, @JvmField val owner: MapView)

/** SwitchMapHolder's enum: the two constants its switch map covers, by ordinal. */
enum class DerivedWidthLayoutParameters { FIRST, SECOND }

/** The suspend function ResumeState re-enters with itself. */
interface Coroutine {
    fun execute(frame: ContinuationFrame): Any?
}

/** The suspend function SuspendingCall re-enters with itself. */
interface AsyncOperation {
    fun execute(input: Any?, continuation: Continuation<Any?>): Any?
}

/** The suspend function CallbackContinuation re-enters with itself. */
interface TrackFlow {
    fun doPrefetch(input: Any?, continuation: Continuation<Any?>): Any?
}

/** The list InsertAction's removal works on (the first commit names it FocusModifier, Compose's focus target elsewhere). */
interface IndexedFlags {
    fun removeAt(index: Int): Boolean
}

/** An event handed to a listener (FloatConsumer's second role; the first commit names it PlaybackAction). */
interface ListenerEvent {
    fun apply(listener: Any?)
}

/** FloatConsumer's listener of two values. */
interface Listener {
    fun updatePrimary(value: Float)

    fun updateSecondary(value: Float)
}

/** ValueHolder2's type: a value and the snapshot it was read in (the first commit names it StateHolder, Compose's MutableState elsewhere). */
interface SnapshotValue {
    fun getValue(): Any?

    fun getState(): StateSnapshot?
}

/** ProviderFactory's base: makes a model for a class (Lifecycle's ViewModelProvider.Factory). */
interface Factory {
    fun create(modelClass: Class<*>): ScreenModel
}

/** The model ProviderFactory's kind 1 makes, with its flag. */
class FlagViewModel(@JvmField val flag: Boolean) : ScreenModel()

/** AudioTrackState's attributes. */
interface SessionAttributes

/** AudioTrackState's extra info. */
interface ExtraInfo

/** AudioTrackState's selections. */
interface Selections

/** The four components ServiceStarter starts in order (PlaybackQueue's fields). */
interface PrimaryService {
    fun start()
}

interface SecondaryService {
    fun start()
}

interface TertiaryService {
    fun start()
}

interface QuaternaryService {
    fun start()
}
