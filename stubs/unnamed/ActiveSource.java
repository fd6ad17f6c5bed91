// Stand-in for kotlinx.coroutines' MutexImpl as its cancellation handler reaches it: the owner slot
// (ACTIVE, a field updater over owner) and release(owner), which hands on to unlock(owner) of a real
// kotlinx.coroutines Mutex.
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public class ActiveSource {
    public static final AtomicReferenceFieldUpdater<ActiveSource, Object> ACTIVE =
            AtomicReferenceFieldUpdater.newUpdater(ActiveSource.class, Object.class, "owner");

    public volatile Object owner;
    public final Mutex mutex = MutexKt.Mutex(false);

    public void release(Object owner) {
        mutex.unlock(owner);
    }
}
