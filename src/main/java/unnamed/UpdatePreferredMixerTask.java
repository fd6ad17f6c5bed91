/*
 * Runs as a Computation against BitPerfectController. compute builds a new BitPerfectStatus from
 * the current one, filling in the applied format, whether the routed device matches, whether speed
 * is exactly 1, and the controller's pendingRefresh. It stores and announces the new status only
 * when it differs from the old. It reads and writes controller fields directly.
 */
package unnamed;

import kotlin.Unit;

/**
 * Records what the direct track is playing: the applied format, whether the routed device is the
 * preferred one, whether the volume is at unity, the pending refresh and that the mixer was
 * applied. Listeners hear only of a real change.
 */
public final class UpdatePreferredMixerTask implements Computation {
    public final BitPerfectController controller;
    public final MixerFormat format;
    public final Integer deviceId;
    public final float speed;

    public UpdatePreferredMixerTask(BitPerfectController controller, MixerFormat format, Integer deviceId, float speed) {
        this.controller = controller;
        this.format = format;
        this.deviceId = deviceId;
        this.speed = speed;
    }

    @Override
    public final Object compute() {
        BitPerfectController controller = this.controller;
        // A request torn down in the meantime leaves nothing to record.
        if (controller.currentRequest == null) {
            return Unit.INSTANCE;
        }
        Integer preferred = controller.preferredDeviceId;
        // The device counts as matched only when both ids are present and equal by value. intValue
        // avoids comparing boxed Integers by reference. For example, deviceId 12 with preferred 12
        // gives true, and a null preferred gives false.
        boolean deviceMatched = deviceId != null && preferred != null && deviceId.intValue() == preferred.intValue();
        // Mask 10 keeps the code and the mixer's own format.
        BitPerfectStatus updated = BitPerfectStatus.copy(controller.status, null, null, format, deviceMatched,
                speed == 1.0f, controller.pendingRefresh, true, 10);
        // If nothing changed, for example a repeat with the same format, device and speed,
        // listeners are not called. A speed of 0.99 counts as not unity, because only exactly 1.0
        // does.
        if (!updated.equals(controller.status)) {
            controller.status = updated;
            controller.callbacks.onStatusChanged(updated);
        }
        return Unit.INSTANCE;
    }
}
