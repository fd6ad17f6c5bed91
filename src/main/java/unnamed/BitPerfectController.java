/*
 * Manages bit-perfect audio output. It tracks the requested mixer format, the last reported
 * status, and the output devices whose preferred mixer attributes still need clearing. Platform
 * work is wrapped in Computation tasks and sent through runOnAudioThread, which blocks the caller
 * until the executor's handler thread returns a result. The fast paths in applyRequest and
 * updatePreferredMixer skip that trip when the status already matches. The generation counter
 * advances on each change of active, so callers can use isCurrent to detect stale work.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class BitPerfectController {
    public MixerSource mixerProxy;
    public volatile BitPerfectStatus status;
    public volatile MixerFormat currentRequest;
    public volatile StateListener callbacks;
    public MixerFormat pendingRequest;
    public volatile boolean pendingRefresh;
    public Integer pendingDeviceId;
    /**
     * Device ids whose preferred mixer attributes are still set; a LinkedHashSet keeps them in
     * insertion order and drops duplicate ids.
     */
    public final LinkedHashSet pendingDevices;
    public volatile float playbackSpeed;
    public volatile float volume2;
    public volatile long startTime;
    public volatile boolean forced;
    public volatile boolean active;
    public volatile boolean suspended;
    public final int sdkInt;
    public final TaskExecutor executor;
    public final StateListener listener;
    public final VolumeSink volume;
    public ErrorCode state;
    public ErrorCode pendingState;
    public volatile boolean isReady;
    /**
     * Bumped only by setActive on a real change and compared in isCurrent.
     */
    public volatile long generation;
    public long lastTimestamp;
    public volatile Integer preferredDeviceId;
    public volatile long lastUpdateTime;

    public BitPerfectController(int sdkInt, StateListener stateListener, VolumeSink volumeSink, TaskExecutor taskExecutor) {
        this.sdkInt = sdkInt;
        this.mixerProxy = null;
        this.listener = stateListener;
        this.volume = volumeSink;
        this.executor = taskExecutor;
        this.playbackSpeed = 1.0f;
        this.volume2 = 1.0f;
        this.state = ErrorCode.WAITING;
        this.pendingDevices = new LinkedHashSet();
        this.status = new BitPerfectStatus(false, null, null, 511);
        this.callbacks = stateListener;
    }

    /**
     * Bit 0 of mask overrides the code: mask 1 sets STOPPED whatever errorCode is, while mask 0
     * passes errorCode through; the format is always currentRequest.
     */
    public static void transitionTo(BitPerfectController bitPerfectController, ErrorCode errorCode, int mask) {
        bitPerfectController.setState((mask & 1) != 0 ? ErrorCode.STOPPED : errorCode, bitPerfectController.currentRequest);
    }

    /**
     * An unchanged flag returns early, so the generation advances and the listener fires once per
     * real transition.
     */
    public final void setActive(boolean active) {
        if (this.active == active) {
            return;
        }
        this.active = active;
        // Any refresh queued under the previous active state is dropped.
        this.pendingRefresh = false;
        this.generation++;
        this.listener.onActiveChanged(active, this.generation);
    }

    public final void clearPreferredDevices() {
        Set pending = this.pendingDevices;
        // Loops over the result of CollectionsJoin.copyOf, not the set itself, while entries are
        // removed from pending inside the loop.
        Iterator iterator = CollectionsJoin.copyOf(pending).iterator();
        while (iterator.hasNext()) {
            int intValue = ((Number) iterator.next()).intValue();
            try {
                MixerSource source = this.mixerProxy;
                // A device that is no longer connected has nothing left to clear.
                boolean connected = true;
                // With no mixerProxy the device counts as connected, then fails the source2 check
                // and stays pending.
                if (source != null) {
                    // The flag 2 asks AudioManager for output devices only.
                    AudioDeviceInfo[] devices = source.audioManager.getDevices(2);
                    devices.getClass();
                    connected = false;
                    for (AudioDeviceInfo audioDeviceInfo : devices) {
                        if (audioDeviceInfo.getId() == intValue) {
                            connected = true;
                            break;
                        }
                    }
                }
                if (!connected) {
                    pending.remove(intValue);
                } else {
                    MixerSource source2 = this.mixerProxy;
                    if (source2 != null && source2.audioManager.clearPreferredMixerAttributes(source2.audioAttributes, source2.findDevice(intValue))) {
                        pending.remove(intValue);
                    } else {
                        // A refused clear keeps the id in pending so a later call retries it.
                        Log.w("BonesBitPerfect", "clearPreferredMixerAttributes returned false, device=".concat(String.valueOf(intValue)));
                    }
                }
            } catch (RuntimeException e) {
                // The exception is logged and the id stays pending; the loop goes on to the next
                // device.
                Log.w("BonesBitPerfect", "clearPreferredMixerAttributes, device=".concat(String.valueOf(intValue)), e);
            }
        }
    }

    public final boolean applyRequest(MixerFormat format, boolean force) {
        format.getClass();
        // Every condition must hold. For example, an unforced request equal to both currentRequest
        // and the applied format, last updated 400 ms ago, returns true at once. The same request
        // after 1200 ms goes to SwitchedTask.
        if (!force && !this.suspended && this.isReady && !this.forced && ObjectUtils.equal(this.currentRequest, format) && ObjectUtils.equal(this.status.appliedFormat, format) && SystemClock.elapsedRealtime() - this.lastUpdateTime < 1000) {
            return true;
        }
        return (Boolean) runOnAudioThread(new SwitchedTask(this, format, force));
    }

    public final void setState(ErrorCode errorCode, MixerFormat format) {
        errorCode.getClass();
        runOnAudioThread(new TaskRunner(this, errorCode, format, (byte) 4));
    }

    /** A request the platform refused: stops with that code. */
    public final void onError(ErrorCode errorCode, MixerFormat request) {
        setState(errorCode, request);
    }

    public final boolean isCurrent(long generation, boolean active) {
        // True only if neither generation nor active changed since the caller captured them.
        if (this.generation == generation && this.active == active) {
            return true;
        }
        return false;
    }

    public final void updatePreferredMixer(MixerFormat format, Integer deviceId, float speed) {
        // Without a current request there is no mixer state to update.
        if (this.currentRequest == null) {
            return;
        }
        BitPerfectStatus result = this.status;
        if (ObjectUtils.equal(this.currentRequest, format) && ObjectUtils.equal(result.mixerFormat, format)) {
            Integer preferred = this.preferredDeviceId;
            // False when either id is null, so an unknown device never counts as matched.
            boolean deviceMatched = deviceId != null && preferred != null && deviceId.intValue() == preferred.intValue();
            // Posts the task only if some status field differs. For example, speed 1.25 while
            // status.unitySpeed is true fails the check and posts the task.
            if (result.deviceMatched == deviceMatched && result.unitySpeed == (speed == 1.0f) && result.refreshPending == this.pendingRefresh && result.mixerApplied) {
                return;
            }
        }
        runOnAudioThread(new UpdatePreferredMixerTask(this, format, deviceId, speed));
    }

    public final Object runOnAudioThread(Computation computation) {
        try {
            TaskExecutor taskExecutor = this.executor;
            // Without an executor the computation runs inline on the calling thread, serialized on
            // this object's monitor.
            if (taskExecutor == null) {
                synchronized (this) {
                    return computation.compute();
                }
            } else {
                ActionTask call = new ActionTask(this, computation, (byte) 14);
                if (ObjectUtils.equal(Looper.myLooper(), Looper.getMainLooper())) {
                    // Blocking audio IPC is refused on the main thread; the call returns null
                    // after Preconditions.fail.
                    Preconditions.fail("Audio IPC on application thread");
                    return null;
                } else if (ObjectUtils.equal(Looper.myLooper(), ((Handler) taskExecutor.handler).getLooper())) {
                    // Already on the executor's looper, so the task runs directly instead of
                    // queuing and then waiting on its own thread.
                    return call.compute();
                } else {
                    FutureTask futureTask = new FutureTask(new CallableAdapter(call, (byte) 0));
                    taskExecutor.execute(futureTask);
                    try {
                        return futureTask.get();
                    } catch (ExecutionException e) {
                        Throwable cause = e.getCause();
                        // Unwraps the task's failure so callers see the original exception rather
                        // than ExecutionException.
                        throw (cause == null ? e : cause);
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so the returned value is never used; checked exceptions
            // pass through without being declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
