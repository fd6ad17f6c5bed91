/*
 * Runs one of two pointer-input routines as a suspend function on bk4, chosen by the mode byte
 * each constructor fixes. Mode 0 keeps a press count in the shared xg1 state by comparing each
 * event's first change with the one stored by the previous call, then passes the event to
 * tapHandler via f12.A or to the pointer target via f12.J or f12.K. Mode 1 waits for a down of
 * type 3 or 4, follows that pointer until it moves past a distance limit in time, walks the node
 * chain to call qd1.W0 unless node.A is set, then calls a() on the up change and on later changes
 * of that pointer.
 */
package unnamed

class NavigationStepCoroutine private constructor(
    private val mode: Byte,
    private val tapState: xg1?,
    private val tapHandler: bx2?,
    private val target: Any?,
) : suspend (bk4) -> Unit {

    /**
     * Mode 0; pointerTarget may be null, and then events that fail h44.a are not dispatched at
     * all.
     */
    constructor(tapState: xg1, tapHandler: bx2, pointerTarget: ao4?) : this(0, tapState, tapHandler, pointerTarget)

    constructor(node: qh4) : this(1, null, null, node)

    override suspend fun invoke(scope: bk4) {
        when (mode.toInt()) {
            0 -> runFirst(scope)
            else -> runSecond(scope)
        }
    }

    private suspend fun runFirst(scope: bk4) {
        val state = tapState as xg1
        val event = f12.g(scope)
        val viewConfiguration = state.l as v35
        // The change stored by the previous call, null on the first one, so the first press always
        // gets count 1.
        val previous = state.m as nl3?
        val change = event.a.get(0) as nl3

        // Consecutive presses that are close in time and position increase the count.
        if (previous != null && change.b - previous.b < viewConfiguration.b()) {
            val slop = hy0.h(viewConfiguration, previous.i)
            if (t53.d(t53.e(previous.c, change.c)) < slop) {
                state.k++
            } else {
                state.k = 1
            }
        } else {
            state.k = 1
        }
        state.m = change

        val matched = h44.a(event)
        // 0x21 tests bits 0 and 5 of event.d; either one suffices.
        if (matched && (event.d and 0x21) != 0) {
            if (event.a.none { (it as nl3).c() }) {
                // Returning here skips the count-based dispatch below, so one event reaches at
                // most one handler.
                f12.A(scope, tapHandler as bx2, state, event)
                return
            }
        }

        if (!matched) {
            val pointerTarget = target as ao4?
            if (pointerTarget != null) {
                val count = state.k
                // Example: a third quick press in a row has count 3 and goes to f12.K with 3.
                if (count == 1) {
                    f12.J(scope, pointerTarget, event)
                } else {
                    f12.K(scope, pointerTarget, event, count)
                }
            }
        }
    }

    private suspend fun runSecond(scope: bk4) {
        val node = target as qh4
        val initialPass = hl3.Initial
        val down = km4.a(scope, true, initialPass)
        val type = down.i
        val position = down.c
        // Any other down type ends the routine with no further calls.
        if (type != 3 && type != 4) {
            return
        }

        // The position and the size are packed as two 32-bit halves.
        val xBits = (position shr 32).toInt()
        val yBits = (position and 0xffffffffL).toInt()
        // Each coordinate must lie from zero up to, but excluding, the integer in the matching
        // half of scope.n.G.
        val insideBounds = Float.fromBits(xBits) >= 0.0f && Float.fromBits(xBits) < (scope.n.G shr 32).toInt() &&
            Float.fromBits(yBits) >= 0.0f && Float.fromBits(yBits) < (0xffffffffL and scope.n.G).toInt()
        // The Main pass is used only when node.A is false and the down lay outside those bounds;
        // otherwise Initial.
        val pass = if (!node.A && !insideBounds) hl3.Main else initialPass

        var up: nl3? = null
        while (true) {
            val event = scope.a(pass)
            up = event.a.firstOrNull {
                val candidate = (it as nl3)
                !candidate.c() && v12.g(candidate.a, down.a) && candidate.d
            } as nl3?
            if (up == null || up.b - down.b >= scope.e().c() || event.c == 2) {
                up = null
                break
            }
            // Moving farther than scope.e().e() from the down position ends the wait with up kept;
            // smaller moves keep reading events.
            if (t53.d(t53.e(up.c, down.c)) > scope.e().e()) {
                break
            }
        }
        if (up == null) {
            return
        }

        if (!node.A) {
            // Request focus on the first focus target found on this node or below it.
            var current: cw2? = node.j
            var pending: a03? = null
            while (true) {
                // When the chain from node.j runs out, the search falls back to node.j's children,
                // held on a stack.
                if (current == null) {
                    if (!node.j.w) {
                        ru1.b("visitChildren called on an unattached node")
                    }
                    val branches = a03(arrayOfNulls<cw2>(16))
                    val self = node.j
                    val firstChild = self.o
                    if (firstChild == null) {
                        h00.p(branches, self)
                    } else {
                        branches.b(firstChild)
                    }
                    branchLoop@ while (true) {
                        // Entries are taken from the end, so the last pushed branch is searched
                        // first.
                        var size = branches.l
                        if (size == 0) {
                            break
                        }
                        size--
                        var child: cw2? = branches.l(size) as cw2
                        // When bit 0x400 of m is clear, the child's chain is skipped and h00.p is
                        // applied to the child instead.
                        if ((child!!.m and 0x400) == 0) {
                            h00.p(branches, child)
                            continue
                        }
                        chainLoop@ while (true) {
                            if (child == null) {
                                continue@branchLoop
                            }
                            // The first chain entry with bit 0x400 in l is examined with its
                            // delegates; entries without it are passed over via o.
                            if ((child.l and 0x400) != 0) {
                                var delegates: a03? = null
                                while (child != null) {
                                    if (child is qd1) {
                                        qd1.W0(child)
                                        break@chainLoop
                                    }
                                    if ((child.l and 0x400) != 0 && child is jt0) {
                                        var delegate = child.y
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.l and 0x400) != 0) {
                                                // One flagged delegate is followed directly; from
                                                // the second on, the held one and each further one
                                                // are pushed to a stack that h00.S drains.
                                                if (++count == 1) {
                                                    child = delegate
                                                } else {
                                                    if (delegates == null) {
                                                        delegates = a03(arrayOfNulls<cw2>(16))
                                                    }
                                                    if (child != null) {
                                                        delegates.b(child)
                                                        child = null
                                                    }
                                                    delegates.b(delegate)
                                                }
                                            }
                                            delegate = delegate.o
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    child = h00.S(delegates)
                                }
                                // The delegate search for this branch ended without a qd1, so the
                                // next branch is taken.
                                continue@branchLoop
                            }
                            child = child.o
                        }
                        break
                    }
                    break
                }
                if (current is qd1) {
                    qd1.W0(current)
                    break
                }
                if ((current.l and 0x400) != 0 && current is jt0) {
                    var delegate = current.y
                    var count = 0
                    while (delegate != null) {
                        if ((delegate.l and 0x400) != 0) {
                            if (++count == 1) {
                                current = delegate
                            } else {
                                if (pending == null) {
                                    pending = a03(arrayOfNulls<cw2>(16))
                                }
                                if (current != null) {
                                    pending.b(current)
                                    current = null
                                }
                                pending.b(delegate)
                            }
                        }
                        delegate = delegate.o
                    }
                    // Exactly one flagged delegate: continue the search from it without the stack.
                    if (count == 1) {
                        continue
                    }
                }
                current = h00.S(pending)
            }
        }

        node.z.a()
        up.a()

        // Consume the remaining changes of the same pointer.
        var event = scope.a(initialPass)
        while (true) {
            val leftover = event.a.firstOrNull {
                val candidate = (it as nl3)
                !candidate.c() && v12.g(candidate.a, down.a) && candidate.d
            } as nl3?
            if (leftover == null) {
                break
            }
            leftover.a()
            event = scope.a(initialPass)
        }
    }
}
