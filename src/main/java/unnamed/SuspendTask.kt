/*
 * Runs one of twenty-six coroutine bodies chosen by label, each acting on the object held in
 * target. g builds a fresh copy through o, which casts target to the type its label expects, and
 * then calls r with Unit to start the body. r dispatches on label. In a suspending body, the first
 * entry sets started before the suspending call, so when the continuation re-enters r, the started
 * branch only passes the resumed result to x32.Y and finishes. For labels 1, 11 and 16, started is
 * instead a caller-supplied flag, and those bodies finish without suspending.
 */
package unnamed

import android.util.Log
import dev.bones.player.BonesApp
import dev.bones.player.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Several suspend blocks in one class; [label] selects the body that runs and
 * [started] marks that the body has already been entered once.
 */
class SuspendTask(
    @JvmField val target: Any?,
    @JvmField var started: Boolean,
    completion: Continuation<Any?>?,
    @JvmField val label: Byte
) : vj4(2, completion),
    yh1 {
    /**
     * Builds the label 11 task with the activity as target. Here started is data that the body
     * reads to choose which value it builds, not a mark of earlier entry.
     */
    constructor(
        started: Boolean,
        activity: MainActivity,
        completion: Continuation<Any?>?
    ) : this(activity, started, completion, 11)

    /**
     * Used for every label whose body begins fresh. started is false, so the first r call takes
     * the setup branch.
     */
    constructor(
        target: Any?,
        completion: Continuation<Any?>?,
        label: Byte
    ) : this(target, false, completion, label)

    /**
     * Starts a body by running r with Unit on a new copy: one from o, or for label 19 one built
     * directly. Labels 1, 11 and 16 discard r's outcome and return Unit. All other labels return
     * what r returns, which may be COROUTINE_SUSPENDED. value is handed to o, but o ignores it.
     */
    override fun g(
        value: Any?,
        completion: Any?
    ): Any? {
        val unit = Unit

        return when (label.toInt()) {
            1, 11, 16 -> {
                (o(completion as Continuation<Any?>, value) as SuspendTask).r(unit)
                unit
            }

            // Builds the copy directly rather than through o. The result matches o's label 19
            // branch, with started false.
            19 -> SuspendTask(target as r44, completion as Continuation<Any?>, 19).r(unit)

            else -> (o(completion as Continuation<Any?>, value) as SuspendTask).r(unit)
        }
    }

    /**
     * Makes a new task bound to completion with the same target and label. Only labels 1, 11 and
     * 16 carry started over; every other label gets started false. Each cast throws
     * ClassCastException if target is not the type its label expects. Any label outside 0 to 24,
     * negatives included, becomes 25.
     */
    override fun o(
        completion: Continuation<Any?>,
        value: Any?
    ): Continuation<Any?> = when (label.toInt()) {
        0 -> SuspendTask(target as io, completion, 0)
        1 -> SuspendTask(target as rp, started, completion, 1)
        2 -> SuspendTask(target as po0, completion, 2)
        3 -> SuspendTask(target as fq0, completion, 3)
        4 -> SuspendTask(target as sb1, completion, 4)
        5 -> SuspendTask(target as td1, completion, 5)
        6 -> SuspendTask(target as nk1, completion, 6)
        7 -> SuspendTask(target as rg, completion, 7)
        8 -> SuspendTask(target as ey1, completion, 8)
        9 -> SuspendTask(target as zo2, completion, 9)
        10 -> SuspendTask(target as fk4, completion, 10)
        // Uses the secondary constructor that takes started first and fixes the label at 11.
        11 -> SuspendTask(started, target as MainActivity, completion)
        12 -> SuspendTask(target as ii2, completion, 12)
        13 -> SuspendTask(target as iv2, completion, 13)
        14 -> SuspendTask(target as hx2, completion, 14)
        15 -> SuspendTask(target as g00, completion, 15)
        16 -> SuspendTask(
            target as cj3,
            started,
            completion,
            16
        )

        // Here target is a boxed Long, which r later passes to BonesApp.l.n.
        17 -> SuspendTask(target as Long, completion, 17)
        18 -> SuspendTask(target as pc0, completion, 18)
        19 -> SuspendTask(target as r44, completion, 19)
        20 -> SuspendTask(target as rm0, completion, 20)
        21 -> SuspendTask(target as ip4, completion, 21)
        22 -> SuspendTask(target as ur4, completion, 22)
        23 -> SuspendTask(target as hn0, completion, 23)
        24 -> SuspendTask(target as ea, completion, 24)
        else -> SuspendTask(target as ex4, completion, 25)
    }

    /**
     * Runs or resumes the body for label; result is the value the continuation was resumed with.
     * Every branch passes result to x32.Y before doing anything else. A body that returns
     * COROUTINE_SUSPENDED is re-entered with the next result. Because started is then true, it
     * skips setup and returns Unit, or for labels 14 and 18, the result itself.
     */
    override fun r(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit

        return when (label.toInt()) {

            0 -> {
                val assistBinder = target as io
                if (started) {
                    x32.Y(result)
                } else {
                    x32.Y(result)

                    // The flow from z8 and the bc1 wrapper around b0 go to i60 with s31.j, -2 and
                    // d20.SUSPEND. The object i60 returns is then collected by co(assistBinder).
                    val flow = f12.G(z8(assistBinder, 7))

                    val block = b0(assistBinder, null, 4)
                    val extraCast = bc1(block, null, 0)
                    val suspend = d20.SUSPEND

                    val sharedFlow: d60 = i60(
                        extraCast,
                        flow,
                        s31.j,
                        -2,
                        suspend
                    )

                    val collector = co(assistBinder)
                    // Set before the call, so a resumption takes the first branch instead of
                    // collecting a second time.
                    started = true

                    if (sharedFlow.a(collector, this) === suspended) return suspended
                }
                unit
            }

            1 -> {
                x32.Y(result)
                val owner = target as rp

                // When owner.f is set, the body changes nothing. Otherwise owner.k records the
                // flag. A true flag hands owner.e to owner.a if owner.e is non-null; a false flag
                // calls owner.c().
                if (!owner.f) {
                    owner.k = started
                    if (started) {
                        owner.e?.let { owner.a(it) }
                    } else {
                        owner.c()
                    }
                }
                unit
            }

            2 -> {
                if (started) {
                    x32.Y(result)
                } else {
                    x32.Y(result)
                    val task = target as po0
                    started = true

                    // If f finishes without suspending, the body returns Unit at once and r is not
                    // entered again.
                    if (task.f(this) === suspended) return suspended
                }
                unit
            }

            3 -> if (started) {
                x32.Y(result)
                unit
            } else {
                x32.Y(result)
                // Three fresh zs3 holders go into h60 together with the target. That block is then
                // handed to k84.j on cons.x.a, with this task as the continuation.
                val a = zs3()
                val b = zs3()
                val c = zs3()
                val cons = target as fq0
                val parent: k84 = cons.x.a
                val extraLeast = h60(a, b, c, cons, 2)

                started = true
                k84.j(parent, extraLeast, this)
                // This call never completes synchronously.
                suspended
            }

            4 -> {
                if (started) {
                    x32.Y(result)
                } else {
                    x32.Y(result)
                    val source = target as sb1
                    started = true

                    // l33.j is passed as the first argument. A suspending result is returned
                    // unchanged to the caller.
                    if (source.a(l33.j, this) === suspended) return suspended
                }
                unit
            }

            5 -> {
                if (started) {
                    x32.Y(result)
                } else {
                    x32.Y(result)
                    val source = target as td1
                    started = true

                    if (xp.k(source, null, this) === suspended) return suspended
                }
                unit
            }

            6 -> {
                // Any Throwable is caught: from x32.Y on resumption, or from building the request
                // or calling session.b on first entry. It is logged instead of propagating; with
                // no failure, the body returns Unit.
                val failure: Throwable? = if (started) {
                    try {
                        x32.Y(result)
                        null
                    } catch (t: Throwable) {
                        t
                    }
                } else {
                    x32.Y(result)
                    val session = target as nk1
                    val component2 = session.b
                    // The request is built by ml from the session's b property and then passed to
                    // the session's b function.
                    val sessionUiLaunchActivityRequest = ml(component2)

                    try {
                        started = true
                        if (session.b(sessionUiLaunchActivityRequest, this) === suspended) return suspended
                        null
                    } catch (t: Throwable) {
                        t
                    }
                }

                if (failure == null) return unit

                // The tag and message are fixed strings. The caught throwable is attached so its
                // stack trace appears in the log.
                Log.e(
                    "GlanceRemoteViewService",
                    "Error when trying to start session for list items",
                    failure
                )
            }

            7 -> {
                if (started) {
                    x32.Y(result)
                } else {
                    x32.Y(result)
                    val source = target as rg
                    started = true

                    // If source.b suspends, the body reports suspension. Otherwise it returns
                    // unit.
                    if (source.b(this) === suspended) return suspended
                }
                unit
            }

            8 -> {
                if (started) {
                    x32.Y(result)
                } else {
                    x32.Y(result)
                    val source = target as ey1
                    started = true

                    if (source.a(this) === suspended) return suspended
                }
                unit
            }

            9 -> {
                if (started) {
                    x32.Y(result)
                } else {
                    x32.Y(result)

                    // The cast of zo2.l to nh happens before started is set, so a cast failure
                    // throws on first entry with started still false.
                    val intensity = (target as zo2).l as nh
                    val step = ap2.P(0.0f, 400.0f, 0.5f, 1)
                    started = true

                    // g22.i gets the nh value, the target 0.0f, the spec from ap2.P and the flag
                    // true.
                    if (g22.i(intensity, 0.0f, step, true, null, this, 8) === suspended) return suspended
                }
                unit
            }

            10 -> {
                if (started) {
                    x32.Y(result)
                } else {
                    x32.Y(result)
                    val fk = target as fk4
                    started = true

                    val component1 = fk.a
                    val element = w8.a
                    val defaultServiceWorkerRegistration0 = e9(component1, element, null)

                    val g = d03.Default
                    // component1.a receives gk4.Settled, d03.Default and the e9 block built from
                    // the same component1 and w8.a.
                    if (component1.a(gk4.Settled, g, defaultServiceWorkerRegistration0, this) === suspended) return suspended
                }
                unit
            }

            11 -> {
                x32.Y(result)

                // The flag only picks which mk4 value is built: mk4(2, a54(10)) when true, mk4(1,
                // a54(9)) when false. That same value is passed twice to t11.a.
                val outer = if (started) {
                    mk4(2, a54(10))
                } else {
                    mk4(1, a54(9))
                }

                t11.a(target as MainActivity, outer, outer)
                unit
            }

            12 -> {
                val owner = target as ii2

                if (started) {
                    x32.Y(result)
                } else {
                    x32.Y(result)
                    // A flow from h22(owner, 4) goes to g73.u, with dw(owner, null, 4) as the
                    // second argument.
                    val flow = f12.G(h22(owner, 4))

                    val collector = dw(owner, null, 4)
                    started = true

                    if (g73.u(flow, collector, this) === suspended) return suspended
                }
                unit
            }

            13 -> {
                if (started) {
                    x32.Y(result)
                } else {
                    x32.Y(result)
                    val onWebViewCreated = (target as iv2).e
                    started = true

                    // Passes iv2's e field and 0.0f to sg.a.
                    if (sg.a(onWebViewCreated, 0.0f, null, this, 14) === suspended) return suspended
                }
                unit
            }

            // Unlike most bodies, this one yields a value. On resumption, the resumed result
            // becomes the body's result. On first entry, whatever u20.L returns, whether the
            // suspension marker or a value, is returned directly.
            14 -> if (started) {
                x32.Y(result)
                result
            } else {
                x32.Y(result)
                val g = (target as hx2).g
                val onClearSiteDataResult = y82(g, null, 15)
                started = true

                u20.L(onClearSiteDataResult, this)
            }

            15 -> {
                if (started) {
                    x32.Y(result)
                } else {
                    x32.Y(result)

                    val a = (target as g00).a
                    started = true

                    if (a.f(this) === suspended) return suspended
                }
                unit
            }

            // Writes the flag under key "locked" in the private preferences file "shower-receiver"
            // with commit, which writes synchronously and reports success. On a failed commit, f.p
            // is called with a message and the body returns null instead of Unit; g still returns
            // Unit either way.
            16 -> {
                x32.Y(result)

                val store = target as cj3
                val initialized = started
                val preferences = store.a
                    .getSharedPreferences("shower-receiver", 0)
                    .edit()
                    .putBoolean("locked", initialized)
                    .commit()

                if (!preferences) {
                    f.p("Check failed.")
                    return null
                }
                unit
            }

            17 -> {
                if (started) {
                    x32.Y(result)
                } else {
                    x32.Y(result)
                    // Calls n on the BonesApp.l instance with the Long target and an empty set.
                    val bonesApp = BonesApp.l
                    val l = target as Long
                    started = true

                    if (bonesApp.n(l, emptySet<Any?>(), this) === suspended) return suspended
                }
                unit
            }

            // Like label 14, this returns the resumed result on resumption and returns the value
            // of source.w directly on first entry.
            18 -> if (started) {
                x32.Y(result)
                result
            } else {
                x32.Y(result)
                val source: dz1 = target as pc0
                started = true

                source.w(this)
            }

            19 -> {
                val owner = target as r44

                if (started) {
                    x32.Y(result)
                } else {
                    x32.Y(result)
                    // If owner.g() gives null or owner.D is null, the body returns Unit without
                    // suspending, and started stays false.
                    val navDestination = owner.g()

                    if (navDestination != null) {
                        val argList = navDestination.j as yh
                        val destination = (navDestination.k as nq4).a

                        val parent = owner.D

                        if (parent != null) {
                            started = true
                            if ((parent as re3).d(argList, destination, this) === suspended) return suspended
                        }
                    }
                }
                unit
            }

            20 -> {
                if (started) {
                    x32.Y(result)
                } else {
                    x32.Y(result)
                    val source = target as rm0
                    started = true

                    // kp(source, null, 5) builds the block passed to u20.L. A suspending result is
                    // passed up unchanged.
                    if (u20.L(kp(source, null, 5), this) === suspended) return suspended
                }
                unit
            }

            21 -> {
                val manager = target as ip4

                if (started) {
                    x32.Y(result)
                } else {
                    x32.Y(result)
                    // Holds the yz1.j value, taken from manager.l() before the text is rewritten.
                    // It stays null when the guard below fails, and then the body does nothing
                    // more.
                    var shouldRenderAsOverlay: yh? = null

                    // Runs only when nq4.c is false for manager.l().b and manager.h() is true. The
                    // pieces from yz1.l and yz1.k, each given the length of manager.l().a.k, are
                    // joined through wh. The joined text is then paired with m02.i(f, f), whose
                    // two ends are both f, and the pair passes through ip4.b into manager.c.b.
                    if (!nq4.c(manager.l().b) && manager.h()) {
                        shouldRenderAsOverlay = yz1.j(manager.l())
                        val textBeforeCursor = yz1.l(
                            manager.l(),
                            manager.l().a.k.length
                        )

                        val textAfterCursor = yz1.k(
                            manager.l(),
                            manager.l().a.k.length
                        )

                        val annotatedString = wh(textBeforeCursor)
                        annotatedString.a(textAfterCursor)
                        val editedText = annotatedString.c()

                        val f = nq4.f(manager.l().b)
                        val cursorPosition = m02.i(f, f)
                        val editedTextValueNoImeText = ip4.b(editedText, cursorPosition)

                        manager.c.b(editedTextValueNoImeText)
                        manager.r(mm1.None)

                        manager.a.e = true
                    }

                    if (shouldRenderAsOverlay != null) {
                        val onEditTextValueChange = manager.g

                        // If manager.g is null, the captured value is dropped.
                        if (onEditTextValueChange != null) {
                            val text = yx4.h0(shouldRenderAsOverlay)
                            // The callback call is not a suspension point, so this body never
                            // returns COROUTINE_SUSPENDED and is not re-entered.
                            started = true

                            (onEditTextValueChange as va).a(text)
                        }
                    }
                }
                unit
            }

            22 -> if (started) {
                x32.Y(result)
                unit
            } else {
                x32.Y(result)
                // Uses the same launch as label 3, but with a single zs3 holder and an ac1 block
                // built from it and the owner.
                val state = zs3()
                val owner = target as ur4
                val parentContext: k84 = owner.x.a

                val mode = ac1(state, owner, 8)
                started = true

                k84.j(parentContext, mode, this)
                // This call never completes synchronously.
                suspended
            }

            23 -> {
                if (started) {
                    x32.Y(result)
                } else {
                    x32.Y(result)
                    val source = target as hn0
                    started = true

                    if (source.b(this) === suspended) return suspended
                }
                unit
            }

            24 -> {
                val owner = target as ea

                if (started) {
                    x32.Y(result)
                } else {
                    x32.Y(result)
                    // owner.e is read as dg4, passed through ho(stateFlow, 2), and given to g73.u
                    // with nd4(owner, null, 1).
                    val stateFlow = owner.e as dg4
                    val filterNotNull = ho(stateFlow, 2)

                    val selectMoment = nd4(owner, null, 1)
                    started = true

                    if (g73.u(filterNotNull, selectMoment, this) === suspended) return suspended
                }
                unit
            }

            else -> {
                // Handles label 25 and every other label outside 0 to 24. The target is cast to
                // ex4, and its h function is awaited once.
                if (started) {
                    x32.Y(result)
                } else {
                    x32.Y(result)
                    val source = target as ex4
                    started = true

                    if (source.h(this) === suspended) return suspended
                }
                unit
            }
        }
    }
}
