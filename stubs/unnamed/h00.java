// Holder handing on to kotlinx.coroutines.BuildersKt under its scrambled name and member names:
// s is async (mask bit 2 leaves the start mode at CoroutineStart.DEFAULT), d0 is withContext called
// with the caller's continuation. Compose helpers under the same name are added by their owner.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

public final class h00 {
    private h00() {
    }

    /** async$default(scope, context, start, block, mask). */
    public static Deferred s(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.async(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.DEFAULT, block);
    }

    public static Object d0(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** Compose UI's addLayoutNodeChildrenToStack (added by kui): pushes the heads of node's child layout nodes, last first. */
    public static void p(a03 stack, cw2 node) {
        java.util.List<cw2> children = node.layoutChildren;
        for (int i = children.size() - 1; i >= 0; i--) {
            stack.b(children.get(i));
        }
    }

    /** MutableVector pop (added by kui): the last element removed, or null for a null or empty vector. */
    public static cw2 S(a03 stack) {
        if (stack == null || stack.l == 0) {
            return null;
        }
        return (cw2) stack.l(stack.l - 1);
    }
}
