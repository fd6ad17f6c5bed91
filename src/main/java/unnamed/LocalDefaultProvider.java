/*
 * Supplies default values for composition locals, one per mode. These are fresh state holders,
 * clock readings, shared singletons, null or Unit, or an IllegalStateException for locals that
 * must be provided. A first switch answers modes 2, 14 and 15. The second switch handles the rest,
 * and any mode outside 0 to 28 falls to its default and gets a new PathWrapper.
 */
package unnamed;
import kotlin.Unit;

import android.graphics.PathMeasure;
import android.os.SystemClock;

import java.util.UUID;

public final class LocalDefaultProvider implements Computation {
    public final byte mode;

    public LocalDefaultProvider(byte mode) {
        this.mode = mode;
    }

    /**
     * Modes that construct with new return a fresh object on every call.
     */
    @Override
    public final Object compute() {
        switch (this.mode) {
            case 2: {
                StaticLocal local = DefaultLocals.local;
                return LocalRegistry.instance;
            }

            case 15:
                return MoreIcons.stateOf(Boolean.FALSE);

            case 14:
                return MoreIcons.stateOf(Boolean.FALSE);

            default:
                break;
        }
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            default:
                return new PathWrapper(new PathMeasure());

            case 28:
                return new SavedState();

            case 27: {
                // The scope is cancelled before it is returned, so coroutines launched in it start
                // out cancelled.
                kotlinx.coroutines.CoroutineScope scopeHolder = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
                kotlinx.coroutines.CoroutineScopeKt.cancel(scopeHolder, null);
                return scopeHolder;
            }

            case 26:
                return UUID.randomUUID();

            case 25:
                return ColorScheme2.instance;

            case 24:
                // Modes 20 and 24 throw instead of returning, so reading those locals without a
                // provider fails.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present".toString());

            case 23: {
                StaticLocal local = OwnerLocals.local;
                return LifecycleRegistry.instance;
            }

            case 22:
                return null;

            case 21:
                return null;

            case 20:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present".toString());

            case 19:
                return null;

            case 18:
                // Mode 18 returns elapsed realtime in milliseconds and mode 5 returns
                // System.nanoTime, both boxed as Long at the time of the call.
                return SystemClock.elapsedRealtime();

            case 17:
                return MoreIcons.stateOf(null);

            case 16:
                return new IntState(0);

            case 13:
                return MoreIcons.stateOf(null);

            case 12:
                return MoreIcons.stateOf(null);

            case 11:
                return MoreIcons.stateOf(null);

            case 10:
                return MoreIcons.stateOf(null);

            case 9:
                return new SnackbarState(0, 0);

            case 8:
                return new FocusNode(3);

            case 7:
                return unit;

            case 6:
                return unit;

            case 5:
                return System.nanoTime();

            case 4:
                return new FloatEquality(48.0f);

            case 3:
                return null;

            case 1:
                return null;

            case 0:
                return new SnapshotCache(new SnapshotStore());
        }
    }

    public LocalDefaultProvider(ProviderHost host, byte mode) {
        this.mode = mode;
    }
}
