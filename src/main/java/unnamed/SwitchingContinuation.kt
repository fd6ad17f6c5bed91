package unnamed

import android.os.Build
import dev.bones.player.BonesApp
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One collector type whose behaviour is chosen by kind; owner and payload are cast per kind, so a
 * wrong pairing fails with a ClassCastException on the first dispatched value.
 */
class SwitchingContinuation : Collector<Any?> {
    val kind: Byte
    val owner: Any?
    val payload: Any?

    constructor(downstream: Collector<Any?>, payload: Any?, kind: Byte) {
        this.kind = kind
        this.owner = downstream
        this.payload = payload
    }

    constructor(payload: Any?, owner: Any?, kind: Byte) {
        this.kind = kind
        this.payload = payload
        this.owner = owner
    }

    override suspend fun dispatch(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val c = payload as suspend (Any?) -> Boolean
                var emitted = false
                if (c(value)) {
                    (owner as Collector<Any?>).dispatch(value)
                    emitted = true
                }
                // Stops the upstream collection once the predicate fails
                if (!emitted) throw AbortFlowException(this)
            }

            // Stores the first value that matches, then aborts so the upstream stops after a
            // single match.
            1 -> {
                val c = payload as suspend (Any?) -> Boolean
                if (c(value)) {
                    (owner as ResultRef).element = value
                    throw AbortFlowException(this)
                }
            }

            2 -> {
                val downstream = owner as Collector<Any?>
                (payload as suspend (Any?) -> Any?)(value)
                downstream.dispatch(value)
            }

            3 -> {
                val v = value as Event
                val l = payload as ArrayList<Event>
                // Any other event leaves the list unchanged, but the flag is still rewritten from
                // the current list.
                if (v is AddIn) {
                    l.add(v)
                } else if (v is AddOut) {
                    l.remove(v.item)
                }

                (owner as MutableState<Boolean>).value = !l.isEmpty()
            }

            4 -> searchTracks((value as Number).toLong())
            5 -> {
                val collector = owner as Collector<Any?>
                val pref = value as Preferences
                val sdk = android.os.Build.VERSION.SDK_INT
                // An unknown stored name falls back instead of throwing; without a stored mode,
                // the pure-black flag chooses between BLACK and SYSTEM.
                val themeMode = pref[ThemeState.THEME_MODE]
                    ?.let { name -> runCatching { ThemeMode.valueOf(name) }.getOrNull() }
                    ?: if (pref[ThemeState.PURE_BLACK] == true) ThemeMode.BLACK else ThemeMode.SYSTEM
                val themeColor = pref[ThemeState.COLOR]
                    ?.let { name -> runCatching { AccentColor.valueOf(name) }.getOrNull() }
                    ?: if (sdk >= Build.VERSION_CODES.S) AccentColor.WALLPAPER else AccentColor.ORANGE
                val seed = pref[ThemeState.SEED] ?: -8497214
                // Forcing the top byte to 0xff makes the seed colour fully opaque, so a stored
                // seed with zero alpha still yields a visible colour.
                val state = ThemeState(themeMode, themeColor, seed or 0xff000000.toInt())
                // The mode is applied before the state is emitted, so collectors see a state whose
                // mode is already active.
                ThemeUtils.applyMode((payload as ThemeSource).target, themeMode)
                collector.dispatch(state)
            }

            6 -> {
                val v = value as Event
                val s = payload as QueueState
                // Handled events wait in pending until the state is ready, so none are lost before
                // setup.
                if (v is EventHandled) {
                    if (s.ready) {
                        s.onEvent(v)
                    } else {
                        s.pending.add(v)
                    }
                } else {
                    val t = owner as CoroutineScope
                    var x = s.current
                    var alpha = 0f
                    // The layer is created lazily on the first non-handled event and reused after
                    // that.
                    if (x == null) {
                        x = LayerState()
                        x.bounded = s.bounded
                        x.anim = s.anim
                        x.progress = Animations.animatable(0f)
                        x.list = ArrayList<Event>()
                        NodeUtils.invalidateDraw(s)
                        s.current = x
                    }

                    val l = x.list as ArrayList<Event>
                    when (v) {
                        is MoveIn -> l.add(v)
                        is MoveOut -> l.remove(v.item)
                        is AddIn -> l.add(v)
                        is AddOut -> l.remove(v.item)
                        is PlayIn -> l.add(v)
                        is PlayOut -> l.remove(v.item)
                        is PlayCancel -> l.remove(v.item)
                        else -> return
                    }

                    val last = l.lastOrNull()
                    // Animations start only when the newest active event changes; a repeated add
                    // or remove that leaves the same last event starts nothing.
                    if (x.target != last) {
                        if (last != null) {
                            (x.anim as ScrollAnim).stop()
                            val isMoveIn = last is MoveIn
                            if (isMoveIn) {
                                // Stronger interactions get higher alphas: move 0.08, add 0.1,
                                // play 0.16.
                                alpha = 0.08f
                            } else if (last is AddIn) {
                                alpha = 0.1f
                            } else if (last is PlayIn) {
                                alpha = 0.16f
                            }
                            var spec = RippleSpecs.DEFAULT
                            if (!isMoveIn) {
                                if (last is AddIn) {
                                    spec = TweenSpec(45, 0, Easings.LINEAR)
                                } else if (last is PlayIn) {
                                    spec = TweenSpec(45, 0, Easings.LINEAR)
                                }
                            }
                            t.launch(block = FadeInTask(x, alpha, spec))
                        } else {
                            val previous = x.target
                            var spec = RippleSpecs.DEFAULT
                            // Only a layer leaving a PlayIn fades out over 150 ms; the others use
                            // the default spec.
                            if (previous !is MoveIn && previous !is AddIn && previous is PlayIn) {
                                spec = TweenSpec(150, 0, Easings.LINEAR)
                            }
                            t.launch(block = LayerTask(x, spec, 1))
                        }

                        x.target = last
                    }
                }
            }

            7 -> {
                val v = value as TrackOffset
                val offset = v.offset
                val s = payload as OffsetAnimator
                // 0x7FC000007FC00000 marks an unspecified offset
                if (((s.current() as TrackOffset).offset and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (offset and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((s.current() as TrackOffset).offset and 0xffffffffL).toInt()) !=
                    Float.fromBits((offset and 0xffffffffL).toInt())
                ) {
                    (owner as CoroutineScope).launch(block = OffsetTask(s, offset, 2))
                } else {
                    s.apply(v)
                }
            }

            8 -> {
                val v = value as Event
                val c = payload as MutableCounter

                if (v is Inc) {
                    c.value++
                } else if (v is Dec) {
                    c.value--
                } else if (v is Dec2) {
                    c.value--
                }

                // The root is refreshed only when the counter crosses zero, not on every change.
                val active = c.value > 0
                val root = owner as Root
                if (root.active != active) {
                    root.active = active
                    Tools.refresh(root)
                }
            }

            9 -> buildTrackMap(value as List<Any?>)
            else -> {
                val handle = value as Handle
                (payload as Sink).accept(owner as Target, handle)
            }
        }
    }

    suspend fun searchTracks(tick: Long) {
        val s = payload as AutoMediaBrowser
        // The ids are copied under the lock, so the search loop runs without holding it.
        val parentIds = synchronized(s.subscriptions) {
            s.subscriptions.values.flatten().toList()
        }
        // Returns before waiting for the library when there are no subscriptions.
        if (parentIds.isEmpty()) return

        val library = try {
            (payload as AutoMediaBrowser).library.await()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; any other failure to load the
            // library just skips the search.
            throw e
        } catch (e: Exception) {
            return
        }

        for (parentId in parentIds) {
            // Each parent id is searched with no upper bound on the result count.
            val results = library.search(0, Int.MAX_VALUE, parentId)
            if (results != null) {
                val size = results.size
                withContext(Dispatchers.Main, TaskCoroutine(owner as LibrarySession, parentId, size))
            }
        }
    }

    suspend fun buildTrackMap(list: List<Any?>) {
        val t = owner as AppContainer
        val m0 = ListUtils.merge(payload as List<Any?>, list)
        val resolved = TrackResolver(t.app as BonesApp).resolve(m0)
        val player = t.player as BonesPlayer
        val l = TrackGrouper.group(resolved, PlaybackDefaults.weights)
            .flatMap { group -> group.tracks.map { Pair(it.songId, group) } }
            .toMap()
        player.update(null, l)
        (t.ready as CompletableSignal).complete(Unit)
    }
}
