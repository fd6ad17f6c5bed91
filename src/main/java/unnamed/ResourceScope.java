/*
 * Tracks resources and child scopes so they can be released together and switched on or off as a
 * group. closeAll closes each registered resource in list order, clears the list, then releases
 * and clears the children, rethrowing any failure unchanged. setEnabled stores the flag and pushes
 * it down, so each child ends up enabled only when both it and this scope are. Both lists are
 * public and are filled by callers; subclasses must implement onUpdate and may override the empty
 * reset, attach and detach hooks.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class ResourceScope {
    /**
     * Iterating a CopyOnWriteArrayList works on a snapshot taken when the loop starts.
     */
    public final CopyOnWriteArrayList<AutoCloseable> closeables;
    public final ArrayList children = new ArrayList();
    public boolean enabled;

    public ResourceScope(boolean enabled) {
        this.enabled = enabled;
        this.closeables = new CopyOnWriteArrayList<>();
    }

    public abstract void onUpdate();

    public void onReset() {
    }

    public void onAttach(ScopeEvent event) {
    }

    public void onDetach(ScopeEvent event) {
    }

    public final void closeAll() {
        // close() may throw checked exceptions; they are rethrown unchanged.
        try {
            // Closes resources in insertion order; the first exception stops the loop and skips
            // the clears and child releases below.
            for (AutoCloseable autoCloseable : this.closeables) {
                if (autoCloseable instanceof AutoCloseable) {
                    autoCloseable.close();
                } else if (autoCloseable instanceof ExecutorService) {
                    ExecutorService executorService = (ExecutorService) autoCloseable;
                    if (executorService != ForkJoinPool.commonPool()) {
                        boolean interrupted = false;
                        boolean wasTerminated = executorService.isTerminated();
                        boolean terminated = wasTerminated;
                        if (!wasTerminated) {
                            executorService.shutdown();
                            while (!terminated) {
                                try {
                                    terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                                } catch (InterruptedException unused) {
                                    if (!interrupted) {
                                        executorService.shutdownNow();
                                        interrupted = true;
                                    }
                                }
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                } else if (autoCloseable instanceof TypedArray) {
                    ((TypedArray) autoCloseable).recycle();
                } else if (autoCloseable instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever) autoCloseable).release();
                } else if (autoCloseable instanceof MediaDrm) {
                    ((MediaDrm) autoCloseable).release();
                } else {
                    // An entry matching none of these types ends the method here, without clearing
                    // the list or releasing children.
                    Failures.unexpectedType();
                    return;
                }
            }
            // Resources are cleared before children are released, so children are released only
            // after every close returned normally.
            this.closeables.clear();
            ArrayList arrayList = this.children;
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList.get(i);
                i++;
                ((ScopeChild) obj).release();
            }
            arrayList.clear();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Example: a child with selfEnabled true becomes disabled while this scope is disabled, and
     * enabled again once the scope is re-enabled.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        ArrayList arrayList = this.children;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            ScopeChild child = (ScopeChild) obj;
            child.updateEnabled(child.selfEnabled && enabled);
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown unchanged without a
     * checked throws clause; the RuntimeException return type lets callers write throw
     * rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
