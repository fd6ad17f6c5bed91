// Stand-in for the last step of AndroidX Activity's ActivityResultRegistry.unregister (the key's
// lifecycle container is released) as the release build left it: the call carries no container,
// because the app never registers one (ResultRegistry.launchers stays empty) and the step was cut
// down to the unreachable-code throw, Kotlin's Intrinsics.throwJavaNpe.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ResultDispatcher {
    private ResultDispatcher() {
    }

    public static void release() {
        Intrinsics.throwJavaNpe();
    }
}
