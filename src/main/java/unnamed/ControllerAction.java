/*
 * Performs one of five deferred operations on a BitPerfectController, chosen by a byte code. Code
 * 0 suspends the controller and removes its mixer listeners. Code 1 reapplies the state when a
 * request is current. Code 2 polls the mixer's device and reapplies the current request. Code 3
 * replaces the status with a copy and notifies the callbacks. Any other code drops the pending
 * state. Several branches increment controller.startTime after they change its state.
 */
package unnamed;
import kotlin.Unit;

import android.media.AudioManager;
import android.os.SystemClock;
import android.util.Log;

public final class ControllerAction implements Computation {
    public final byte action;
    public final BitPerfectController controller;

    public ControllerAction(BitPerfectController controller, byte action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final Object compute() {
        byte action = this.action;
        Integer deviceId = null;
        BitPerfectController controller = this.controller;
        switch (action) {
            case 0:
                // suspended is set first, so any later poll with code 2 returns without doing
                // anything.
                controller.suspended = true;
                BitPerfectController.transitionTo(controller, ErrorCode.OFF, 2);
                try {
                    MixerSource mixerProxy = controller.mixerProxy;
                    if (mixerProxy != null) {
                        AudioManager.AudioPlaybackCallback playbackCallback = mixerProxy.playbackCallback;
                        AudioManager audioManager = mixerProxy.audioManager;
                        // The finally block unregisters the playback callback even if removing the
                        // mixer listener throws. A RuntimeException from either call is logged and
                        // not rethrown, so clearPreferredDevices still runs.
                        try {
                            audioManager.removeOnPreferredMixerAttributesChangedListener(mixerProxy.mixerListener);
                        } finally {
                            audioManager.unregisterAudioPlaybackCallback(playbackCallback);
                        }
                    }
                } catch (RuntimeException e) {
                    Log.w("BonesBitPerfect", "listener cleanup", e);
                }
                controller.clearPreferredDevices();
                return Unit.INSTANCE;
            case 1:
                if (controller.currentRequest != null) {
                    controller.setState(controller.state, controller.pendingRequest);
                }
                return Unit.INSTANCE;
            case 2: {
                Unit unit = Unit.INSTANCE;
                // Polling happens only when the controller is not suspended, is ready, and runs on
                // SDK level 34 or later.
                if (!controller.suspended && controller.isReady && controller.sdkInt >= 34) {
                    // A timestamp that is set and has been reached is cleared, and this counts as
                    // a change.
                    if (controller.lastTimestamp != 0L && SystemClock.elapsedRealtime() >= controller.lastTimestamp) {
                        controller.lastTimestamp = 0L;
                        controller.startTime++;
                    }
                    try {
                        MixerSource mixerProxy = controller.mixerProxy;
                        if (mixerProxy != null) {
                            deviceId = mixerProxy.currentDeviceId();
                        }
                        // deviceId stays null when there is no mixer proxy. Losing the proxy
                        // therefore counts as a device change whenever the pending id was
                        // non-null.
                        if (!ObjectUtils.areEqual(deviceId, controller.pendingDeviceId)) {
                            controller.pendingDeviceId = deviceId;
                            controller.startTime++;
                        }
                    } catch (RuntimeException e) {
                        // On failure, the exception goes to the audio thread with action 15, a
                        // change is counted, and the poll returns before it reapplies the request.
                        controller.runOnAudioThread(new ActionTask(e, controller, (byte) 15));
                        controller.startTime++;
                        return unit;
                    }
                    if (controller.currentRequest != null) {
                        MixerFormat request = controller.currentRequest;
                        request.getClass();
                        // If the current request cannot be applied, forced is set and a change is
                        // counted.
                        if (!controller.applyRequest(request, true)) {
                            controller.forced = true;
                            controller.startTime++;
                        }
                    }
                }
                return unit;
            }
            case 3:
                // The explicit null and false arguments, together with the mask 207 passed to
                // copy, decide which fields change. The new status is published to the callbacks
                // straight after.
                controller.status = BitPerfectStatus.copy(controller.status, null, null, null, false, false, false, false, 207);
                controller.callbacks.onStatusChanged(controller.status);
                return Unit.INSTANCE;
            default:
                // Drops the pending state and any timestamp, and counts the reset as a change.
                controller.pendingState = null;
                controller.lastTimestamp = 0L;
                controller.startTime++;
                return Unit.INSTANCE;
        }
    }
}
