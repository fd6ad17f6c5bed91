// Holder handing on to kotlinx.coroutines.BuildersKt.launch, with launch's defaults (context
// EmptyCoroutineContext, start CoroutineStart.DEFAULT) where the caller's mask leaves them out.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class Launcher {
    private Launcher() {
    }

    /** launch$default: mask bit 1 leaves the context out, bit 2 the start mode. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launchDefault(scope, context, start, block, mask);
    }
}
