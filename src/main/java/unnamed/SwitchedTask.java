/*
 * Callable task whose kind selects one of three jobs: checking that a bit-perfect audio mixer
 * preference still holds, removing a registry entry under its lock, or marking a song as played.
 * Kind 0 returns a Boolean, and the other kinds return Unit. The first constructor always builds
 * kind 0.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioMixerAttributes;
import android.os.SystemClock;

import java.util.LinkedHashMap;
import kotlin.Unit;

public final class SwitchedTask implements ClickAction {

    public final byte kind;
    public final boolean flag;
    public final Object first;
    public final Object second;

    public SwitchedTask(BitPerfectController owner, MixerFormat format, boolean flag) {
        this.kind = 0;
        this.first = owner;
        this.second = format;
        this.flag = flag;
    }

    public SwitchedTask(byte kind, Object a, Object b, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.first = a;
        this.second = b;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                BitPerfectController controller = (BitPerfectController) first;
                MixerFormat format = (MixerFormat) second;
                boolean force = flag;
                // A suspended, unready or forced controller, a missing preferred device, or a
                // request for another format all fail the check at once.
                if (controller.suspended || !controller.isReady || controller.forced) return false;
                Integer preferredDeviceId = controller.preferredDeviceId;
                if (preferredDeviceId == null || !ObjectsKt.areEqual(controller.currentRequest, format)) {
                    return false;
                }

                // The same format is not re-checked within a second unless forced.
                long now = SystemClock.elapsedRealtime();
                // For example, with lastUpdateTime 5000 and now 5600 the gap is 600 ms, under
                // 1000, so an unforced repeat for the format already requested returns true
                // without querying the mixer.
                if (!force
                        && ObjectsKt.areEqual(controller.status.requestedFormat, format)
                        && (now - controller.lastUpdateTime) < 1000L) {
                    return true;
                }

                try {
                    MixerSource proxy = controller.mixerProxy;
                    boolean hasConcurrentPlayback = false;
                    if (proxy != null) {
                        // More than one active playback configuration marks the status as
                        // concurrent rather than waiting.
                        int count = proxy.audioManager.getActivePlaybackConfigurations().size();
                        if (count > 1) hasConcurrentPlayback = true;
                    }

                    MixerChoice latest = null;
                    MixerSource mixerProxy = controller.mixerProxy;
                    if (mixerProxy != null) {
                        Integer deviceId = controller.preferredDeviceId;
                        // getClass() throws NullPointerException on a null id, and the
                        // RuntimeException handler below catches it.
                        deviceId.getClass();

                        int deviceIndex = deviceId.intValue();

                        AudioMixerAttributes attrs = mixerProxy.audioManager.getPreferredMixerAttributes(
                                mixerProxy.audioAttributes,
                                mixerProxy.findDevice(deviceIndex)
                        );
                        if (attrs != null) {
                            AudioFormat audioFormat = attrs.getFormat();
                            audioFormat.getClass();

                            int sampleRate = audioFormat.getSampleRate();
                            int encoding = audioFormat.getEncoding();
                            int channelMask = audioFormat.getChannelMask();
                            MixerFormat nativeFormat = new MixerFormat(sampleRate, encoding, channelMask);

                            // Mixer behavior 1 is AudioMixerAttributes.MIXER_BEHAVIOR_BIT_PERFECT,
                            // and any other behavior leaves the choice not bit-perfect.
                            boolean isBitPerfect = attrs.getMixerBehavior() == 1;
                            latest = new MixerChoice(nativeFormat, isBitPerfect);
                        }
                    }

                    MixerSource verifyProxy = controller.mixerProxy;
                    // The proxy is read again for the current device id, and a missing proxy gives
                    // null, which fails the id match.
                    Integer currentId = verifyProxy != null ? verifyProxy.currentDeviceId() : null;

                    boolean matchesId = ObjectsKt.areEqual(currentId, controller.preferredDeviceId);
                    boolean matchesFormat = latest != null && latest.bitPerfect && latest.format.equals(format);

                    // The preference counts as lost unless the device in use is the preferred one
                    // and the mixer reports bit-perfect output in exactly the requested format.
                    // Getting no attributes at all also counts as lost.
                    if (!matchesId || !matchesFormat) {
                        controller.setState(ErrorCode.PREFERENCE_LOST, format);
                        return false;
                    }

                    controller.lastUpdateTime = now;
                    // On success the new timestamp restarts the one-second window, and listeners
                    // receive the copied status carrying the mixer's native format.
                    controller.status = BitPerfectStatus.copy(
                            controller.status,
                            hasConcurrentPlayback ? ErrorCode.CONCURRENT : ErrorCode.WAITING,
                            latest.format, null, false, false,
                            controller.pendingRefresh, false, 373
                    );
                    controller.callbacks.onStatusChanged(controller.status);

                    return true;
                } catch (RuntimeException e) {
                    // Runtime failures are handed to the audio thread as an ActionTask instead of
                    // being thrown to the caller.
                    ActionTask action = new ActionTask(e, controller, (byte) 15);
                    controller.runOnAudioThread(action);
                    return false;
                }
            }
            case 1: {
                boolean flag = this.flag;
                TaskHost self = (TaskHost) first;
                String id = (String) second;
                if (flag) {
                    EntryRegistry registry = (EntryRegistry) self.registry;
                    // Only a set flag removes the entry, and the removal holds registry.lock
                    // around the map change.
                    synchronized ((RegistryLock) registry.lock) {
                        ((LinkedHashMap) registry.entries).remove(id);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean flag = this.flag;
                Repository self = (Repository) first;
                Song item = (Song) second;
                if (flag) {
                    self.markPlayed(item.songId);
                } else {
                    self.markPlayed(item.songId);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
