/*
 * Packs many unrelated coroutine bodies into one suspend-lambda class: widget session setup and
 * error reporting, drag and gesture handling, scroll capture, mix building, tag-index scheduling,
 * playback polling, text selection adjustment, timeouts and transition cleanup. The label byte
 * selects the body. Constructors store up to four captured values in the generic slots first,
 * second, third and fourth. invoke calls create, which copies those slots into a fresh instance
 * bound to a completion and to invoke's first argument, and then runs invokeSuspend on that copy.
 * Most bodies have two phases: on first entry they check the incoming result, set resumed and
 * start one suspending call, returning COROUTINE_SUSPENDED if it suspends; on re-entry they take
 * the result and finish. The slots also hold locals across the suspension, so a body often writes
 * first or second just before suspending and reads them back after resuming.
 */
package unnamed

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ContentUris
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.ScrollCaptureSession
import dev.bones.player.BonesApp
import dev.bones.player.data.db.BonesDatabase
import dev.bones.player.data.tags.TagIndexWorker
import dev.bones.player.playback.PlaybackService
import dev.d9d.bones.R
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Shared suspend-lambda body for several background and UI tasks; [label] selects the task
 * and [resumed] records whether the single suspension point has been passed.
 */
class BonesBackgroundTask : SuspendingLambda, TwoArgFunction {
    /**
     * Set before the body's suspending call so that re-entry through invokeSuspend skips the setup
     * branch. The loop bodies (16, 17 and 24) set it again on every pass.
     */
    @JvmField var resumed: Boolean = false
    /**
     * Fixed for the life of an instance. create passes it on to the new instance, so invoke,
     * create and invokeSuspend all branch on the same value.
     */
    @JvmField val label: Byte
    /**
     * For many labels create puts invoke's argument here. Bodies also overwrite it with state they
     * need after resuming, such as the fetcher in readTrackInfo or the callback in labels 12 and
     * 14.
     */
    @JvmField var first: Any? = null
    /**
     * Set only by constructors and never reassigned, unlike first and second, which bodies
     * overwrite while suspending.
     */
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField var second: Any? = null

    /**
     * Label 20 constructor. The session goes in second and the context in first, the slots the
     * label-20 body reads, so the argument order differs from the slot order.
     */
    constructor(session: WidgetSession?, context: Context?, error: Throwable?, job: TimeoutJob?, completion: Resumable?) : super(2, completion) {
        label = 20
        second = session
        first = context
        third = error
        fourth = job
    }

    /**
     * Label 3 constructor. second is left empty so create can fill it with the producer passed to
     * invoke.
     */
    constructor(session: WidgetSession?, context: Context?, size: MutableValue?, completion: Resumable?) : super(2, completion) {
        label = 3
        third = session
        first = context
        fourth = size
    }

    /**
     * Label 14 constructor. The query is stored in second, and first is left free to hold the
     * callback across the suspension.
     */
    constructor(callback: ResultCallback?, model: LibraryModel?, query: String?, completion: Resumable?) : super(2, completion) {
        label = 14
        third = callback
        fourth = model
        second = query
    }

    /**
     * Label 4 constructor. second is left for the channel scope that create copies in from
     * invoke's argument.
     */
    constructor(host: WidgetHost?, context: Context?, widgetId: WidgetId?, completion: Resumable?) : super(2, completion) {
        label = 4
        fourth = host
        first = context
        third = widgetId
    }

    /**
     * Label 10 constructor. second is filled by create with the task scope; after registration it
     * is replaced by the receiver so the resume branch can unregister it.
     */
    constructor(context: Context?, task: AwaitTask?, handler: BroadcastHandler?, completion: Resumable?) : super(2, completion) {
        label = 10
        first = context
        third = task
        fourth = handler
    }

    /**
     * Two-value form that fills only third and fourth. create uses it for labels 6, 11 and 22.
     */
    constructor(value1: Any?, value2: Any?, completion: Resumable?, kind: Byte) : super(2, completion) {
        label = kind
        third = value1
        fourth = value2
    }

    /**
     * Three-value form that fills second, third and fourth. create uses it for labels 1, 7, 8, 9,
     * 12, 15, 17, 18, 21 and 23, and for all of these except 12 it then stores invoke's argument
     * in first.
     */
    constructor(value1: Any?, value2: Any?, value3: Any?, completion: Resumable?, kind: Byte) : super(2, completion) {
        label = kind
        second = value1
        third = value2
        fourth = value3
    }

    /**
     * Four-value form that fills every slot. create uses it for labels 0, 2, 5, 13, 16, 19, 24 and
     * 25; invoke's argument is dropped for these.
     */
    constructor(value1: Any?, value2: Any?, value3: Any?, value4: Any?, completion: Resumable?, kind: Byte) : super(2, completion) {
        label = kind
        first = value1
        second = value2
        third = value3
        fourth = value4
    }

    // Reads the audio format of a song through a metadata retriever
    private fun readTrackInfo(input: Any?): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        var result = input
        val fetcher: MetadataFetcher
        val song: Song
        // Re-entry after the future completes. The fetcher and song were saved in first and second
        // before suspending. A failed result closes the fetcher with that failure and rethrows it.
        if (resumed) {
            song = second as Song
            fetcher = first as MetadataFetcher
            try {
                CommonUtil.throwOnFailure(result)
            } catch (e: Throwable) {
                CloseUtil.closeFinally(fetcher, e)
                throw e
            }
        } else {
            CommonUtil.throwOnFailure(result)
            // First entry. third holds the tag reader and fourth the song, as placed by the
            // two-value constructor used for label 22.
            val context = (third as TagReader).context
            val target = fourth as Song
            // Appends the song id to the external audio collection URI; for example, id 42 yields
            // that collection's URI followed by /42.
            val uri: Uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, target.id)
            val builder = MediaItemBuilder()
            builder.uri = uri
            val mediaEntry = builder.build()
            val applicationContext = context.applicationContext
            // Fails with this message when the application context is null, before any extractor
            // or source is built.
            CommonUtil.checkArgument("Context must be provided if MediaSource.Factory is not set.", applicationContext != null)
            val settings = ExtractorSettings()
            // Each setting is written inside its own synchronized block on the settings object.
            synchronized(settings) {
                settings.seekingEnabled = true
            }
            synchronized(settings) {
                settings.alwaysSeek = true
            }
            synchronized(settings) {
                settings.flags = 260
            }
            val sourceFactory = SourceFactory(applicationContext, settings)
            fetcher = MetadataFetcher(FetcherConfig(mediaEntry, sourceFactory))
            song = target
            val pending: Any?
            try {
                val future = fetcher.retrieve()
                first = fetcher
                second = song
                resumed = true
                pending = Helpers.awaitFuture(future, this)
            } catch (e: Throwable) {
                CloseUtil.closeFinally(fetcher, e)
                throw e
            }
            // On suspension the fetcher stays open; it is closed only on the resume path, after
            // the result is processed or fails.
            if (pending === suspended) {
                return suspended
            }
            result = pending
        }
        val info: Any?
        try {
            val groups = result as TrackGroupArray
            // Copies every group, indices 0 until length, into a list, then takes the first group
            // whose type is 1. With no such group, format is null and every format-derived field
            // becomes null.
            val range = CommonUtil.until(0, groups.length)
            val list = ArrayList<Any?>(CollectionUtil.sizeOrDefault(range, 10))
            val iterator = range.iterator() as IntIterator
            while (iterator.hasNext()) {
                list.add(groups.get(iterator.nextInt()))
            }
            var audioGroup: TrackGroup? = null
            for (group in list) {
                if ((group as TrackGroup).type == 1) {
                    audioGroup = group
                    break
                }
            }
            // Only the first format of the chosen group is read; the group's other formats are
            // ignored.
            val format: Format? = if (audioGroup != null) audioGroup.formats[0] else null
            val base = AudioInfos.create(song.id, song.dateModified, format?.sampleMimeType)
            // A sample rate of 0 or below is stored as null rather than as a number, and bitrate
            // below follows the same rule.
            val sampleRate: Int? = if (format != null && format.sampleRate > 0) format.sampleRate else null
            // Maps the PCM encoding to a bit depth
            val bitDepth: Int? = if (format != null) {
                // Example: encoding 21 gives 24, and encodings 4 and 22 both give 32. Any encoding
                // not listed gives null.
                when (format.pcmEncoding) {
                    2 -> 16
                    3 -> 8
                    4, 22 -> 32
                    21 -> 24
                    else -> null
                }
            } else {
                null
            }
            val bitrate: Int? = if (format != null && format.bitrate > 0) format.bitrate else null
            // The base info built from id, dateModified and MIME type is copied with the format
            // fields; the mask argument is passed as given.
            info = TrackTag.copy(base, sampleRate, bitDepth, bitrate, format?.codecs, 17407)
        } catch (e: Throwable) {
            CloseUtil.closeFinally(fetcher, e)
            throw e
        }
        // Success path: the fetcher is closed with no cause before the info is returned.
        CloseUtil.closeFinally(fetcher, null)
        return info
    }

    /**
     * Casts the first argument to the type the selected body reads. Labels without their own case
     * fall to the TaskScope cast, so for them p1 must be null or a TaskScope or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit: Any = Unit
        val suspended: Any = COROUTINE_SUSPENDED
        val argument: Any? = when (label.toInt()) {
            1 -> p1 as InputScope?
            3 -> p1 as ProducerState?
            4 -> p1 as ChannelScope?
            6 -> p1 as OneArgFunction?
            7 -> p1 as DragSession?
            9 -> p1 as ShareCommand?
            11, 15 -> p1 as List<*>?
            21 -> p1 as Song?
            else -> p1 as TaskScope?
        }
        // Runs a fresh copy made by create, so this instance is never advanced itself and can be
        // invoked again with other arguments.
        val outcome = (create(p2 as Resumable, argument) as BonesBackgroundTask).invokeSuspend(unit)
        // These bodies never complete normally
        if (label.toInt() == 1 || label.toInt() == 16) {
            return suspended
        }
        return outcome
    }

    /**
     * Rebuilds an instance of the same label bound to completion, putting each slot back where
     * invokeSuspend reads it. value is stored in first for labels 1, 7, 8, 9, 15, 17, 18, 21 and
     * 23, in second for labels 3, 4, 6, 10 and 11, and dropped for every other label.
     */
    override fun create(completion: Resumable, value: Any?): Resumable {
        when (label.toInt()) {
            0 -> return BonesBackgroundTask(first as Context?, second as String?, third as WidgetId?, fourth as ActionParams?, completion, 0)
            1 -> {
                val task = BonesBackgroundTask(second as OneArgFunction?, third as GestureState?, fourth as GestureConfig?, completion, 1)
                task.first = value
                return task
            }
            2 -> return BonesBackgroundTask(first, second as AnimatedState?, third as MutableValue?, fourth as MutableValue?, completion, 2)
            3 -> {
                // Label 3 goes through the dedicated constructor, which keeps the session in third
                // and the context in first.
                val task = BonesBackgroundTask(third as WidgetSession?, first as Context?, fourth as MutableValue?, completion)
                task.second = value
                return task
            }
            4 -> {
                val task = BonesBackgroundTask(fourth as WidgetHost?, first as Context?, third as WidgetId?, completion)
                task.second = value
                return task
            }
            5 -> return BonesBackgroundTask(first as ScrollCaptureDelegate?, second as ScrollCaptureSession?, third as Rect?, fourth as Consumer<*>?, completion, 5)
            6 -> {
                // Label 6 puts the invoke argument in second, where the body reads the delta
                // callback.
                val task = BonesBackgroundTask(third as ObjectRef?, fourth as DragNode?, completion, 6)
                task.second = value
                return task
            }
            7 -> {
                // second holds another instance of this class, which the label-7 body invokes with
                // a drag handler as its argument.
                val task = BonesBackgroundTask(second as BonesBackgroundTask?, third as DraggableNode?, fourth as Axis?, completion, 7)
                task.first = value
                return task
            }
            8 -> {
                val task = BonesBackgroundTask(second as DraggableNode?, third as DragStopped?, fourth as Axis?, completion, 8)
                task.first = value
                return task
            }
            9 -> {
                val task = BonesBackgroundTask(second as ValueStream?, third as StateStream?, fourth as Float?, completion, 9)
                task.first = value
                return task
            }
            10 -> {
                val task = BonesBackgroundTask(first as Context?, third as AwaitTask?, fourth as BroadcastHandler?, completion)
                task.second = value
                return task
            }
            11 -> {
                // For label 11 the invoke argument is the list of work statuses and goes in
                // second.
                val task = BonesBackgroundTask(third as LibraryModel?, fourth as Application?, completion, 11)
                task.second = value
                return task
            }
            12 -> return BonesBackgroundTask(second as OneArgFunction?, third as LibraryModel?, fourth as List<*>?, completion, 12)
            13 -> return BonesBackgroundTask(first as OneArgFunction?, second as List<*>?, third as Map<*, *>?, fourth as Map<*, *>?, completion, 13)
            // The label-14 constructor takes the query last but stores it in second, so it is read
            // from second here.
            14 -> return BonesBackgroundTask(third as ResultCallback?, fourth as LibraryModel?, second as String?, completion)
            15 -> {
                val task = BonesBackgroundTask(second as BonesDatabase?, third as MixSettings?, fourth as PlaybackService?, completion, 15)
                task.first = value
                return task
            }
            16 -> return BonesBackgroundTask(first as MediaPlayerHandle?, second as MutableValue?, third as TimeCell?, fourth as TimeCell?, completion, 16)
            17 -> {
                val task = BonesBackgroundTask(second as PlayerController?, third as PlaybackSettings?, fourth as PlaybackService?, completion, 17)
                task.first = value
                return task
            }
            18 -> {
                val task = BonesBackgroundTask(second as ThreadLocalHolder?, third as PendingContinuation?, fourth as SuspendBlock?, completion, 18)
                task.first = value
                return task
            }
            19 -> return BonesBackgroundTask(first as SelectionManager?, second as ObjectRef?, third as ObjectRef?, fourth as LongRef?, completion, 19)
            // Same slot swap as the label-20 constructor: the session is read from second and the
            // context from first.
            20 -> return BonesBackgroundTask(second as WidgetSession?, first as Context?, third as Throwable?, fourth as TimeoutJob?, completion)
            21 -> {
                val task = BonesBackgroundTask(second as TagReader?, third as BooleanRef?, fourth as Map<*, *>?, completion, 21)
                task.first = value
                return task
            }
            22 -> return BonesBackgroundTask(third as TagReader?, fourth as Song?, completion, 22)
            23 -> {
                val task = BonesBackgroundTask(second as PointerScope?, third as ThreeArgFunction?, fourth as OneArgFunction?, completion, 23)
                task.first = value
                return task
            }
            24 -> return BonesBackgroundTask(first as TimeoutJob?, second as ClockSource?, third as TaskScope?, fourth as TwoArgFunction?, completion, 24)
            else -> return BonesBackgroundTask(first as ObjectRef?, second as TransitionRunner?, third as TransitionOwner?, fourth as RegistryEntry?, completion, 25)
        }
    }

    /**
     * Dispatches on label. Each branch returns COROUTINE_SUSPENDED to pause, or Unit or a value to
     * finish, and calls throwOnFailure on result on both the first-entry and resume paths.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any = Unit
        val suspended: Any = COROUTINE_SUSPENDED
        when (label.toInt()) {
            // Loads the class named in second by reflection, checks that it implements
            // ActionCallback, creates it through its no-argument constructor and runs it with the
            // context from first.
            0 -> {
                if (resumed) {
                    CommonUtil.throwOnFailure(result)
                } else {
                    CommonUtil.throwOnFailure(result)
                    val context = first as Context
                    val name = second as String
                    // resumed is set before the reflection, so a later re-entry takes the finish
                    // branch.
                    resumed = true
                    val callbackType = ActionCallback::class.java
                    val component = Class.forName(name)
                    // A class that does not implement the interface is never instantiated; the
                    // body calls Failures.illegalState with this message and returns null.
                    if (!callbackType.isAssignableFrom(component)) {
                        Failures.illegalState("Provided class must implement ActionCallback.")
                        return null
                    }
                    val instance = component.getDeclaredConstructor().newInstance() as ActionCallback
                    if (instance.run(context, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Builds a gesture lambda from the input scope passed to invoke and the captured
            // callback, state and config, and runs it in a new coroutine scope.
            1 -> {
                if (resumed) {
                    CommonUtil.throwOnFailure(result)
                } else {
                    CommonUtil.throwOnFailure(result)
                    val scope = first as InputScope
                    val callback = second as OneArgFunction
                    val state = third as GestureState
                    val config = fourth as GestureConfig
                    val lambda = GestureLambda(scope, callback, state, config, null, 0)
                    resumed = true
                    if (Scopes.coroutineScope(lambda, this) === suspended) {
                        return suspended
                    }
                }
                // Reached only if the scope call returns without suspending.
                Unreachable.fail()
                return null
            }
            // Animates the state to the target in first unless it already targets that value, then
            // hands the current value to the optional callback held in fourth.
            2 -> {
                val target = first
                val animated = second as AnimatedState
                if (resumed) {
                    CommonUtil.throwOnFailure(result)
                } else {
                    CommonUtil.throwOnFailure(result)
                    // When the targets are already equal the body returns at once, and the
                    // callback is not called.
                    if (ObjectsKt.areEqual(target, animated.targetState.value)) {
                        return unit
                    }
                    // The spec is read from its holder at run time and may be null.
                    val spec = (third as MutableValue).value as AnimationSpecHolder?
                    resumed = true
                    if (AnimatedState.animateTo(animated, target, spec, this, 12) === suspended) {
                        return suspended
                    }
                }
                // The callback is read only after the animation finishes, so a callback replaced
                // during the animation is the one that gets called.
                val callback = (fourth as MutableValue).value as OneArgFunction?
                callback?.invoke(animated.currentValue())
                return unit
            }
            // Loads the widget session's stored state only when none is set. Then, inside a nested
            // mutable snapshot, it publishes the widget size, the options and the loaded state,
            // and finally sets the producer to true.
            3 -> {
                val appContext = first as Context
                val session = third as WidgetSession
                val producer: ProducerState
                val loaded: Any?
                if (resumed) {
                    producer = second as ProducerState
                    CommonUtil.throwOnFailure(result)
                    loaded = result
                } else {
                    CommonUtil.throwOnFailure(result)
                    producer = second as ProducerState
                    // A non-null session state skips the load. loaded becomes null, and the
                    // existing state is left in place below.
                    if (session.state.value == null) {
                        second = producer
                        resumed = true
                        loaded = StateLoader.INSTANCE.load(appContext, StateStoreKind.DEFAULT, session.key, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    } else {
                        loaded = null
                    }
                }
                val sizeState = fourth as MutableValue
                // The current snapshot must be mutable and able to nest. A read-only snapshot, or
                // a takeNested that returns null, falls through to the illegal-state failure.
                val current = Snapshots.current()
                val snapshot = current as? MutableStateSnapshot
                if (snapshot != null) {
                    val nested = snapshot.takeNested(null, null)
                    if (nested != null) {
                        try {
                            // All writes happen between enter and restore, so they become visible
                            // together when the nested snapshot is committed. dispose runs even if
                            // commit or its check throws.
                            val previous = nested.enter()
                            try {
                                val widgetId = session.widgetId
                                val options = session.options
                                // Placeholder widget ids skip the system lookup, leaving size and
                                // options untouched.
                                if (!WidgetIds.isPlaceholder(widgetId)) {
                                    val manager = appContext.getSystemService("appwidget") as AppWidgetManager
                                    val displayMetrics: DisplayMetrics = appContext.resources.displayMetrics
                                    val info: AppWidgetProviderInfo? = manager.getAppWidgetInfo(widgetId.appWidgetId)
                                    // Stays 0 when the manager has no provider info for this id,
                                    // so an empty packed size is published.
                                    var packed = 0L
                                    if (info != null) {
                                        // Takes the smaller of minWidth and, when the low
                                        // resizeMode bit is set, minResizeWidth. Example: minWidth
                                        // 250 with minResizeWidth 110 gives 110 with the bit set
                                        // and 250 without it.
                                        val w = Math.min(
                                            info.minWidth,
                                            if ((info.resizeMode and 1) != 0) info.minResizeWidth else Integer.MAX_VALUE
                                        )
                                        // Same rule for height, using the resizeMode bit with
                                        // value 2 and minResizeHeight.
                                        val h = Math.min(
                                            info.minHeight,
                                            if ((2 and info.resizeMode) != 0) info.minResizeHeight else Integer.MAX_VALUE
                                        )
                                        // Pixels are divided by density; for example, at density
                                        // 2.75, 110 px becomes 40.
                                        val density = displayMetrics.density
                                        packed = ValueUtil.packSize(w / density, h / density)
                                    }
                                    sizeState.value = PackedSize(packed)
                                    // Options are fetched from the manager only if none are set.
                                    if ((options.value as Bundle?) == null) {
                                        options.value = manager.getAppWidgetOptions(widgetId.appWidgetId)
                                    }
                                }
                                if (loaded != null) {
                                    session.state.value = loaded
                                }
                                // The producer flag is set last, after size, options and state,
                                // all inside the same snapshot.
                                producer.value = true
                            } finally {
                                StateSnapshot.restore(previous)
                            }
                            nested.commit().check()
                        } finally {
                            nested.dispose()
                        }
                        return unit
                    }
                }
                Failures.illegalState("Cannot create a mutable snapshot of an read-only snapshot")
                return null
            }
            // Runs a widget lambda under a context built from a fresh empty atomic reference and
            // the channel scope passed to invoke, then finishes with Unit.
            4 -> {
                if (resumed) {
                    CommonUtil.throwOnFailure(result)
                } else {
                    CommonUtil.throwOnFailure(result)
                    val scope = second as ChannelScope
                    val reference = AtomicReference<Any?>(null)
                    val refContext = RefContext(reference, scope)
                    val host = fourth as WidgetHost
                    val context = first as Context
                    val widgetId = third as WidgetId
                    val lambda = WidgetLambda(host, context, widgetId, null, 7)
                    resumed = true
                    if (ContextSwitch.withContext(refContext, lambda, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Converts the rect to integer bounds and asks the delegate for an image of that area.
            // The bounds it returns are converted back to a Rect and given to the consumer in
            // fourth.
            5 -> {
                val captured: Any?
                if (resumed) {
                    CommonUtil.throwOnFailure(result)
                    captured = result
                } else {
                    CommonUtil.throwOnFailure(result)
                    val delegate = first as ScrollCaptureDelegate
                    val session = second as ScrollCaptureSession
                    val rect = third as Rect
                    val bounds = IntBounds(rect.left, rect.top, rect.right, rect.bottom)
                    resumed = true
                    captured = delegate.requestImage(session, bounds, this)
                    if (captured === suspended) {
                        return suspended
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (fourth as Consumer<Any?>).accept(RectConversions.toAndroidRect(captured as IntBounds))
                return unit
            }
            // Drives a drag: it forwards each delta event to the callback and takes the next event
            // from the node's channel. It ends when the current event is a stop or a cancel.
            6 -> {
                val eventRef = third as ObjectRef
                val onDelta: OneArgFunction
                if (resumed) {
                    // On resume, the event just received is stored in the saved ref before the
                    // loop tests it again.
                    val ref = first as ObjectRef
                    onDelta = second as OneArgFunction
                    CommonUtil.throwOnFailure(result)
                    ref.element = result as DragEvent?
                } else {
                    CommonUtil.throwOnFailure(result)
                    onDelta = second as OneArgFunction
                }
                // Forwards drag deltas until the drag stops or is cancelled
                while (true) {
                    val event = eventRef.element
                    if (event is DragStopped || event is DragCancelled) {
                        return unit
                    }
                    val delta = event as? DragDelta
                    if (delta != null) {
                        onDelta.invoke(delta)
                    }
                    val channel = (fourth as DragNode).events
                    val next: DragEvent?
                    if (channel != null) {
                        // The callback and the ref are saved in second and first before each
                        // receive, so the resume branch can restore them.
                        second = onDelta
                        first = eventRef
                        resumed = true
                        val received = channel.receive(this)
                        if (received === suspended) {
                            return suspended
                        }
                        next = received as DragEvent?
                    } else {
                        next = null
                    }
                    eventRef.element = next
                }
            }
            // Builds a drag handler from the drag session passed to invoke and runs the inner
            // lambda from second with it.
            7 -> {
                if (resumed) {
                    CommonUtil.throwOnFailure(result)
                } else {
                    CommonUtil.throwOnFailure(result)
                    val session = first as DragSession
                    val inner = second as BonesBackgroundTask
                    val node = third as DraggableNode
                    val axis = fourth as Axis
                    val handler = DragHandler(session, node, axis, 15)
                    resumed = true
                    if (inner.invoke(handler, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Reverses the stop velocity when reverseDirection is set, then passes onDragStopped
            // the component for the drag axis: y for Vertical, x for any other axis.
            8 -> {
                if (resumed) {
                    CommonUtil.throwOnFailure(result)
                } else {
                    CommonUtil.throwOnFailure(result)
                    val scope = first as TaskScope
                    val node = second as DraggableNode
                    val onStopped = node.onDragStopped
                    val velocity = VelocityMath.scale((third as DragStopped).velocity, if (node.reverseDirection) -1.0f else 1.0f)
                    val axis = fourth as Axis
                    val speed = if (axis == Axis.Vertical) VelocityMath.y(velocity) else VelocityMath.x(velocity)
                    resumed = true
                    if (onStopped.invoke(scope, speed, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Acts on the share command from invoke by ordinal. 0 collects the upstream into the
            // state stream, 1 does nothing, 2 sets the stream to the initial value in fourth, and
            // any other ordinal goes to the no-branch failure.
            9 -> {
                val stream = third as StateStream
                if (resumed) {
                    CommonUtil.throwOnFailure(result)
                } else {
                    CommonUtil.throwOnFailure(result)
                    when ((first as ShareCommand).ordinal) {
                        0 -> {
                            val upstream = second as ValueStream
                            resumed = true
                            if (upstream.collect(stream, this) === suspended) {
                                return suspended
                            }
                        }
                        1 -> {}
                        2 -> {
                            val initial: Any? = fourth as Float?
                            if (initial === Sentinels.NO_VALUE) {
                                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                            }
                            stream.update(null, initial)
                        }
                        else -> {
                            Failures.noWhenBranchMatched()
                            return null
                        }
                    }
                }
                return unit
            }
            // Registers a broadcast receiver, primes it, awaits the task and returns the task's
            // result. The receiver is unregistered on success and on any failure, whether before
            // or after the suspension.
            10 -> {
                val context = first as Context
                val receiver: ReceiverBridge
                val outcome: Any?
                if (resumed) {
                    receiver = second as ReceiverBridge
                    try {
                        CommonUtil.throwOnFailure(result)
                    } catch (e: Throwable) {
                        context.unregisterReceiver(receiver)
                        throw e
                    }
                    outcome = result
                } else {
                    CommonUtil.throwOnFailure(result)
                    val scope = second as TaskScope
                    val handler = fourth as BroadcastHandler
                    val callback = ReceiverCallback(scope, handler, 1)
                    receiver = ReceiverBridge(callback)
                    // Registration comes before prime and before the await, and each failure path
                    // after this point unregisters the receiver again.
                    context.registerReceiver(receiver, ReceiverBridge.FILTER)
                    outcome = try {
                        receiver.prime(context)
                        val task = third as AwaitTask
                        // Before this, second held the task scope; from here it holds the receiver
                        // for the resume branch.
                        second = receiver
                        resumed = true
                        task.await(this)
                    } catch (e: Throwable) {
                        context.unregisterReceiver(receiver)
                        throw e
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                context.unregisterReceiver(receiver)
                return outcome
            }
            // Checks the indexing runs and the stored track infos, and enqueues a single tag-index
            // request if any library song has missing, outdated or incomplete info.
            11 -> {
                val model = third as LibraryModel
                val workInfos = second as List<*>?
                val songs: List<*>
                val loaded: Any?
                if (!resumed) {
                    CommonUtil.throwOnFailure(result)
                    // An empty status list ends the task without touching the database.
                    if (workInfos != null && workInfos.isEmpty()) {
                        return unit
                    }
                    // Waits for a successful run and for all runs to be finished
                    if (workInfos!!.none { (it as WorkStatus).state == WorkState.SUCCEEDED }) {
                        return unit
                    }
                    // Waits until there is at least one success and every status is finished.
                    // Example: with statuses SUCCEEDED and RUNNING, the task returns here as long
                    // as RUNNING is not finished.
                    if (!workInfos.isEmpty() && workInfos.any { !(it as WorkStatus).state.isFinished() }) {
                        return unit
                    }
                    songs = model.songs
                    val dao = BonesApp.instance.trackInfoDao()
                    // The status list in second is cleared and the songs are kept in first, which
                    // the resume branch reads.
                    second = null
                    first = songs
                    resumed = true
                    loaded = dao.getAll(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                } else {
                    songs = first as List<*>
                    CommonUtil.throwOnFailure(result)
                    loaded = result
                }
                val infos = loaded as List<*>
                val capacity = MapUtil.capacity(CollectionUtil.sizeOrDefault(infos, 10))
                // Map capacity comes from the list size, with a minimum of 16. If two infos share
                // a songId, the later one wins.
                val byId = LinkedHashMap<Any?, Any?>(if (capacity >= 16) capacity else 16)
                for (item in infos) {
                    byId[(item as TrackTag).songId] = item
                }
                // Schedules tag indexing once if any song has outdated or incomplete info
                if (!songs.isEmpty()) {
                    for (song in songs) {
                        song as Song
                        val info = byId[song.id] as TrackTag?
                        if (info != null && info.dateModified >= song.dateModified && info.complete) {
                            continue
                        }
                        val scheduler = WorkManagerCore.getInstance(fourth as Application)
                        val policy = ExistingPolicy.KEEP
                        val builder: RequestBuilder = OneTimeRequestBuilder(TagIndexWorker::class.java, 0)
                        val network = NetworkRequestSpec(null)
                        val requirement = NetworkType.NOT_REQUIRED
                        val triggers = CollectionUtil.toSet(LinkedHashSet<Any?>())
                        val constraints = WorkConstraints(network, requirement, false, false, true, false, -1L, -1L, triggers)
                        (builder.spec as WorkSpec).constraints = constraints
                        // The loop breaks after the first enqueue, so one run requests at most one
                        // job under the unique name, however many songs are stale.
                        scheduler.enqueueUniqueWork("tag-index", policy, builder.build())
                        break
                    }
                }
                return unit
            }
            // Lowercases each tag, generates a mix of up to 40 songs from the recent songs
            // filtered by those tags, and passes the mix to the callback.
            12 -> {
                val callback: OneArgFunction
                val mix: Any?
                if (resumed) {
                    callback = first as OneArgFunction
                    CommonUtil.throwOnFailure(result)
                    mix = result
                } else {
                    CommonUtil.throwOnFailure(result)
                    callback = second as OneArgFunction
                    val model = third as LibraryModel
                    val builder = model.mixBuilder
                    val tags = fourth as List<*>
                    val recent = model.recentSongs()
                    // The callback is saved in first before the suspending call so the resume
                    // branch can invoke it.
                    first = callback
                    resumed = true
                    val lowered = ArrayList<String>(CollectionUtil.sizeOrDefault(tags, 10))
                    for (tag in tags) {
                        // Lowercasing uses Locale.ROOT, so Rock and ROCK both match rock on any
                        // device locale.
                        lowered.add((tag as String).lowercase(Locale.ROOT))
                    }
                    mix = MixEngine.generate(builder.engine as MixEngine, recent, 40, null, TagFilter(lowered, 1), null, null, this, 52)
                    if (mix === suspended) {
                        return suspended
                    }
                }
                callback.invoke(mix)
                return unit
            }
            // Gets ids from the provider, maps each id to a song, and returns the songs in id
            // order with duplicates removed.
            13 -> {
                val ids: Any?
                if (resumed) {
                    CommonUtil.throwOnFailure(result)
                    ids = result
                } else {
                    CommonUtil.throwOnFailure(result)
                    val provider = first as OneArgFunction
                    resumed = true
                    ids = provider.invoke(this)
                    if (ids === suspended) {
                        return suspended
                    }
                }
                val idList = ids as List<*>
                val songs = second as List<*>
                val capacity = MapUtil.capacity(CollectionUtil.sizeOrDefault(songs, 10))
                val byId = LinkedHashMap<Any?, Any?>(if (capacity >= 16) capacity else 16)
                for (song in songs) {
                    byId[(song as Song).id] = song
                }
                @Suppress("UNCHECKED_CAST")
                val overrides = third as Map<Any?, *>
                @Suppress("UNCHECKED_CAST")
                val groups = fourth as Map<Any?, *>
                // Resolves each id to a song, falling back to the members of its group
                val resolved = ArrayList<Any?>()
                for (number in idList) {
                    // Each id may be any Number and is widened to Long, so it matches the Long
                    // song ids used as map keys.
                    val id = (number as Number).toLong()
                    // Lookup order per id: the override's primary song, then the song with that
                    // id, then, for a group id, the first member that has an override primary or a
                    // song. Ids that match nothing are dropped.
                    var match: Song? = (overrides[id] as SongGroup?)?.primary
                    if (match == null) {
                        match = byId[id] as Song?
                        if (match == null) {
                            val group = groups[id] as SongGroup?
                            if (group != null) {
                                for (member in group.members) {
                                    member as Song
                                    match = (overrides[member.id] as SongGroup?)?.primary ?: byId[member.id] as Song?
                                    if (match != null) {
                                        break
                                    }
                                }
                            }
                        }
                    }
                    if (match != null) {
                        resolved.add(match)
                    }
                }
                // Keeps the first occurrence of each song id. Example: resolved ids 5, 9, 5 become
                // 5, 9.
                val seen = HashSet<Any?>()
                val distinct = ArrayList<Any?>()
                for (item in resolved) {
                    if (seen.add((item as Song).id)) {
                        distinct.add(item)
                    }
                }
                return distinct
            }
            // Builds a search mix of up to 40 songs for the query, seeded with the recent songs,
            // and passes it to the callback.
            14 -> {
                val callback: OneArgFunction
                val mix: Any?
                if (resumed) {
                    callback = first as ResultCallback
                    CommonUtil.throwOnFailure(result)
                    mix = result
                } else {
                    CommonUtil.throwOnFailure(result)
                    callback = third as ResultCallback
                    val model = fourth as LibraryModel
                    val builder = model.mixBuilder
                    val query = second as String
                    val recent = model.recentSongs()
                    // The callback moves from third into first before suspending, so the resume
                    // branch reads it from first.
                    first = callback
                    resumed = true
                    mix = builder.buildSearchMix(40, this, query, recent)
                    if (mix === suspended) {
                        return suspended
                    }
                }
                callback.invoke(mix)
                return unit
            }
            // Builds a mix titled with the weekly_mix string from the song list passed to invoke,
            // then finishes with Unit.
            15 -> {
                val songs = first as List<*>?
                if (resumed) {
                    CommonUtil.throwOnFailure(result)
                } else {
                    CommonUtil.throwOnFailure(result)
                    val database = second as BonesDatabase
                    val settings = third as MixSettings
                    val builder = MixBuilder(database, settings)
                    val title = (fourth as PlaybackService).getString(R.string.weekly_mix)
                    // The list was read into songs above, so first is cleared before suspending
                    // and the instance no longer holds the list.
                    first = null
                    resumed = true
                    if (builder.buildMix(40, this, title, songs) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            16 -> {
                val player = first as MediaPlayerHandle
                CommonUtil.throwOnFailure(result)
                // Publishes position and duration every 500 ms unless the user is seeking
                do {
                    if (!((second as MutableValue).value as Boolean)) {
                        (third as TimeCell).set(player.currentPosition())
                        val durationState = fourth as TimeCell
                        var duration = player.duration
                        // A negative duration, for example -1, is stored as 0.
                        if (duration < 0L) {
                            duration = 0L
                        }
                        durationState.set(duration)
                    }
                    // The loop continues only while delay returns without suspending; a suspending
                    // delay returns COROUTINE_SUSPENDED below.
                    resumed = true
                } while (Delays.delay(500L, this) !== suspended)
                return suspended
            }
            // Waits 2 s, then every 2 s ticks the service when its conditions hold and posts a
            // service task. The loop stops once the scope is no longer active.
            17 -> {
                val scope = first as TaskScope
                if (resumed) {
                    CommonUtil.throwOnFailure(result)
                } else {
                    CommonUtil.throwOnFailure(result)
                    // An inactive scope ends the task before the first delay.
                    if (!Scopes.isActive(scope)) {
                        return unit
                    }
                    first = scope
                    resumed = true
                    if (Delays.delay(2000L, this) === suspended) {
                        return suspended
                    }
                }
                do {
                    val playing = (second as PlayerController).isPlaying()
                    val pending = (PlaybackMonitor.counter.value as Number).toInt()
                    // && binds tighter than ||, so the service ticks when playing with a pending
                    // count above 0, or when keepAlive is on and the player is playing. Example:
                    // playing with a count of 0 and keepAlive off does not tick.
                    if (playing && pending > 0 || (third as PlaybackSettings).keepAlive && (second as PlayerController).isPlaying()) {
                        (fourth as PlaybackService).tick()
                    }
                    // The post runs on every pass, whether or not the tick ran.
                    PlaybackMonitor.post(ServiceTask(fourth as PlaybackService, 2))
                    if (!Scopes.isActive(scope)) {
                        return unit
                    }
                    first = scope
                    resumed = true
                } while (Delays.delay(2000L, this) !== suspended)
                return suspended
            }
            // Runs the block in a context made from the scope's dispatcher, a wrapper around it
            // and a thread-local element, then resumes the pending continuation with the block's
            // result.
            18 -> {
                val continuation: Resumable
                val value: Any?
                if (resumed) {
                    continuation = first as Resumable
                    CommonUtil.throwOnFailure(result)
                    value = result
                } else {
                    CommonUtil.throwOnFailure(result)
                    val element = (first as TaskScope).context().get(ContextKeys.DISPATCHER)
                    val dispatcher = element as TaskDispatcher
                    val holder = second as ThreadLocalHolder
                    val wrapper = DispatcherWrapper(dispatcher)
                    val combined = ValueUtil.combine(dispatcher as BaseContextElement, wrapper)
                    val threadLocal = holder.threadLocal
                    val merged = combined.plus(ThreadLocalElement(combined, threadLocal))
                    continuation = third as PendingContinuation
                    val block = fourth as SuspendBlock
                    // The continuation is saved in first before suspending so the resume branch
                    // can deliver the value.
                    first = continuation
                    resumed = true
                    value = ContextSwitch.withContext(merged, block, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                continuation.resumeWith(Result.success(value))
                return unit
            }
            // Asks the smart selector for an adjusted range of the selected text. If the range
            // changed and the selectable still shows the same text, it replaces the subselection
            // with a new span and clears the pending selection.
            19 -> {
                val rangeRef = third as ObjectRef
                val textRef = second as ObjectRef
                val idRef = fourth as LongRef
                val manager = first as SelectionManager
                val registry = manager.registry
                val adjusted: PackedRange?
                if (resumed) {
                    CommonUtil.throwOnFailure(result)
                    adjusted = result as PackedRange?
                } else {
                    CommonUtil.throwOnFailure(result)
                    val selector = manager.smartSelector
                    // Without a smart selector, adjusted is null and the body ends without
                    // changes.
                    if (selector == null) {
                        adjusted = null
                    } else {
                        val text = textRef.element as CharSequence
                        val range = (rangeRef.element as PackedRange).packed
                        resumed = true
                        val impl = selector as SmartSelectorImpl
                        // Empty text or a collapsed range skips the selector, which gives null and
                        // no change.
                        val outcome: Any? = if (text.length == 0 || PackedRange.isCollapsed(range)) {
                            null
                        } else {
                            val lambda = SmartSelectLambda(text, range, impl, null)
                            ContextSwitch.withContext(impl.context, SelectorTask(impl, lambda, null), this)
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                        adjusted = outcome as PackedRange?
                    }
                }
                if (adjusted != null) {
                    val packed = adjusted.packed
                    // An adjusted range equal to the current one leaves the selection as it is.
                    if (!PackedRange.matches(packed, rangeRef.element)) {
                        val selectable = registry.selectables.get(idRef.element) as SelectableText?
                        if (selectable != null && selectable.text() === textRef.element) {
                            val layout = selectable.layoutRef.get() as TextLayout?
                            if (layout != null) {
                                // Start and end offsets are packed into the high and low 32 bits
                                val start = (packed shr 32).toInt()
                                // Example: packed 0x0000000300000008 gives start 3 and end 8, and
                                // each offset gets the text direction at that position.
                                val startInfo = AnchorInfo(Helpers.textDirectionAt(layout, start), start, idRef.element)
                                val end = (packed and 0xffffffffL).toInt()
                                val endInfo = AnchorInfo(Helpers.textDirectionAt(layout, end), end, idRef.element)
                                val span = SelectionSpan(startInfo, endInfo, false)
                                val map = LongObjectMap()
                                map.set(idRef.element, span)
                                registry.subselections.value = map
                                manager.onSelectionChange.invoke(span)
                                manager.pendingSelection = null
                            }
                        }
                    }
                }
                return unit
            }
            // Marks the session as errored and reports the error, then cancels the timeout job
            // with a cancellation whose cause is the error.
            20 -> {
                val error = third as Throwable
                if (resumed) {
                    CommonUtil.throwOnFailure(result)
                } else {
                    CommonUtil.throwOnFailure(result)
                    val session = second as WidgetSession
                    val context = first as Context
                    resumed = true
                    session.hasError.set(true)
                    session.reportError(context, error)
                }
                // This cancel runs on both the first-entry and the resume paths.
                Scopes.cancel(fourth as TimeoutJob, Cancellation.create("Error in composition effect coroutine", error))
                return unit
            }
            // Loads the song's tag info through a cache, passing the reader's read function and a
            // fallback. A null result sets the shared missing flag; a non-null result may be
            // merged with cached info.
            21 -> {
                val song = first as Song
                val loaded: Any?
                if (resumed) {
                    CommonUtil.throwOnFailure(result)
                    loaded = result
                } else {
                    CommonUtil.throwOnFailure(result)
                    val reader = second as TagReader
                    val read = FunctionRef(
                        2, reader, TagReader::class.java, "read",
                        "read(Ldev/bones/player/data/library/Song;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0, 5
                    )
                    val fallback = SongFallback(song, 26)
                    first = song
                    resumed = true
                    // The song is saved in first so the resume branch can look up cached info for
                    // it.
                    loaded = CacheUtil.loadOrCompute(song, read, fallback, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                val missing = third as BooleanRef
                // A null info sets the flag in third, and the body returns null.
                val info = loaded as TrackTag?
                if (info == null) {
                    missing.element = true
                }
                if (info != null) {
                    @Suppress("UNCHECKED_CAST")
                    val cachedInfos = fourth as Map<Any?, *>
                    val cached = cachedInfos[song.id] as TrackTag?
                    // Keeps cached info for an unchanged song and fills in the format fields
                    return if (cached != null && cached.dateModified == song.dateModified && !cached.complete) {
                        // Example: a cached entry dated 120 for a song dated 120 that is
                        // incomplete keeps its fields and takes the format values from the new
                        // info. A cached entry dated 100 is ignored, and the new info is returned.
                        TrackTag.copy(cached, info.sampleRate, info.bitDepth, info.bitrate, info.codecs, 1023)
                    } else {
                        info
                    }
                }
                return null
            }
            22 -> return readTrackInfo(result)
            // Wraps the pointer scope and awaits each gesture with a block built from the task
            // scope passed to invoke, the gesture callback and the end callback.
            23 -> {
                val pointerScope = second as PointerScope
                if (resumed) {
                    CommonUtil.throwOnFailure(result)
                } else {
                    CommonUtil.throwOnFailure(result)
                    val scope = first as TaskScope
                    val wrapper = PointerWrapper(pointerScope)
                    val onGesture = third as ThreeArgFunction
                    val onEnd = fourth as OneArgFunction
                    val block = GestureBlock(scope, wrapper, onGesture, onEnd, null)
                    resumed = true
                    if (Gestures.awaitEach(pointerScope, block, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Loops until the job's deadline has passed, then cancels the scope with a timeout
            // cancellation carrying the block's hash code.
            24 -> {
                val job = first as TimeoutJob
                CommonUtil.throwOnFailure(result)
                // Cancels the scope once the deadline has passed
                do {
                    // Example: with deadline 10000 and clock 9200 it waits for the job's remaining
                    // time; once the clock reaches 10000 it cancels.
                    val deadline = (job.deadline.get() as Number).toLong()
                    second as ClockSource
                    if (deadline <= System.currentTimeMillis()) {
                        val scope = third as TaskScope
                        val hashCode = (fourth as TwoArgFunction).hashCode()
                        Scopes.cancel(scope, TimeoutCancellation("Timed out of executing block.", hashCode))
                        return unit
                    }
                    val remaining = job.remaining()
                    resumed = true
                    var outcome: Any? = Delays.delay(Delays.toMillis(remaining), this)
                    // A delay that finishes without suspending sends the loop back to check the
                    // deadline again.
                    if (outcome !== suspended) {
                        outcome = unit
                    }
                } while (outcome !== suspended)
                return suspended
            }
            else -> {
                val entry = fourth as RegistryEntry
                val owner = third as TransitionOwner
                val runner = second as TransitionRunner
                if (resumed) {
                    try {
                        CommonUtil.throwOnFailure(result)
                    } catch (e: Throwable) {
                        owner.registry().remove(entry)
                        throw e
                    }
                } else {
                    CommonUtil.throwOnFailure(result)
                    val handle = (first as ObjectRef).element as TransitionHandle?
                    if (handle != null) {
                        handle.cancelHandle = Scopes.asHandle(runner.scopeJob)
                    }
                    try {
                        resumed = true
                        if (runner.run(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        owner.registry().remove(entry)
                        throw e
                    }
                }
                owner.registry().remove(entry)
                return unit
            }
        }
    }
}
