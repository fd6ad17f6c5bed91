/*
 * Runs one of several queries or commands against a PlaybackService, chosen by the switching byte
 * given at construction. compute() branches on that byte and returns a Kotlin Unit for commands, a
 * Boolean for state checks, the disliked-id set, a stream volume, a route description string, or
 * an AudioOutputInfo built from the current audio device. Commands that affect playback do not run
 * inline. They post a PlaybackAction to the service's main or mixer Handler and return before it
 * executes. Several branches need a service field to be initialized first and stop with an
 * exception when it is not.
 */
package unnamed;
import kotlin.Unit;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

import dev.bones.player.playback.PlaybackService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class AudioRouteTask implements Computation {
    /**
     * Selects the branch of compute(). Values 0 to 14 each have their own job, and every other
     * value takes the default branch.
     */
    public final byte switching;
    public final PlaybackService service;

    public AudioRouteTask(PlaybackService playbackService, byte b) {
        this.switching = b;
        this.service = playbackService;
    }

    @Override
    public final Object compute() {
        PlaybackService playbackService = this.service;
        Unit kotlinUnitInstance = Unit.INSTANCE;
        switch (this.switching) {
            case 0:
                Context applicationContext = playbackService.getApplicationContext();
                // Dereferences the context so that a null context fails here with a
                // NullPointerException.
                applicationContext.getClass();
                CodecFactory.scheduleUpdateCheck(applicationContext, false);
                return kotlinUnitInstance;
            case 1:
                // Only queues PlaybackAction 5 on the main handler, so the returned Unit does not
                // mean the action has run.
                playbackService.mainHandler.post(new PlaybackAction(playbackService, (byte) 5));
                return kotlinUnitInstance;
            case 2:
                CrossfadeController crossfadeController = playbackService.crossfadeController;
                if (crossfadeController == null) {
                    // An unset controller is reported through throwUninitialized. The throw null
                    // after it makes sure the branch cannot reach the cancel call even if the
                    // helper returns.
                    ObjectUtils.throwUninitialized("crossfade");
                    throw null;
                }
                crossfadeController.cancelCrossfade("unsupported_audio", true);
                return kotlinUnitInstance;
            // Describes the current output route and returns it as an AudioOutputInfo.
            case 3:
                int i = PlaybackService.audioSessionId;
                AudioAttributes audioAttributes = AudioDefaults.ATTRIBUTES;
                AudioManager audioManager = playbackService.audioManager;
                List audioDevicesForAttributes = EmptyItems.INSTANCE;
                // Devices are queried only on API 33 or later and only when an AudioManager
                // exists. Otherwise the list stays empty, which leads to route UNKNOWN, no device
                // and no sample rate.
                if (audioManager != null && Build.VERSION.SDK_INT >= 33) {
                    try {
                        audioDevicesForAttributes = audioManager.getAudioDevicesForAttributes(AudioDefaults.ATTRIBUTES);
                        audioDevicesForAttributes.getClass();
                    } catch (RuntimeException unused) {
                        // A runtime failure of the device query is treated like having no devices.
                        audioDevicesForAttributes = EmptyItems.INSTANCE;
                    }
                }
                // Collects each device's type code. The capacity is the list size, or 10 if
                // collectionSizeOrDefault cannot tell.
                ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(audioDevicesForAttributes, 10));
                Iterator it = audioDevicesForAttributes.iterator();
                while (it.hasNext()) {
                    arrayList.add(Integer.valueOf(((AudioDeviceInfo) it.next()).getType()));
                }
                RouteType routeType = RouteType.UNKNOWN;
                // A route is classified only when exactly one device is found. No devices or
                // several leave UNKNOWN. Traces: [2] gives BUILT_IN, [4] BUILT_IN, [8] BLUETOOTH,
                // [22] USB, [24] BUILT_IN, [27] BLUETOOTH, [5] EXTERNAL, [0] UNKNOWN, and [2, 8]
                // UNKNOWN.
                if (arrayList.size() == 1) {
                    int intValue = ((Number) CollectionsJoin.single(arrayList)).intValue();
                    if (intValue != 0) {
                        if (intValue != 1 && intValue != 2) {
                            if (intValue == 3 || intValue == 4) {
                                routeType = RouteType.BUILT_IN;
                            } else if (intValue != 7 && intValue != 8) {
                                if (intValue == 11 || intValue == 12 || intValue == 22) {
                                    routeType = RouteType.USB;
                                } else if (intValue == 24) {
                                    routeType = RouteType.BUILT_IN;
                                } else if (intValue != 30 && intValue != 26 && intValue != 27) {
                                    routeType = RouteType.EXTERNAL;
                                } else {
                                    routeType = RouteType.BLUETOOTH;
                                }
                            } else {
                                routeType = RouteType.BLUETOOTH;
                            }
                        } else {
                            routeType = RouteType.BUILT_IN;
                        }
                    }
                }
                OutputDevice deviceInfo = null;
                // The descriptor comes from the first device even when there are several, so
                // deviceInfo can be present while the route is UNKNOWN.
                AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) CollectionsJoin.firstOrNull(audioDevicesForAttributes);
                if (audioDeviceInfo != null) {
                    int type = audioDeviceInfo.getType();
                    String address = audioDeviceInfo.getAddress();
                    address.getClass();
                    // A blank address is stored as null, so consumers see one form of missing
                    // address.
                    String deviceAddress = StringsUtil.isBlank(address) ? null : address;
                    CharSequence productName = audioDeviceInfo.getProductName();
                    deviceInfo = new OutputDevice(type, deviceAddress, productName != null ? productName.toString() : null);
                }
                Integer num = null;
                // The sample rate is read only for a BUILT_IN route. The property must parse as a
                // positive int: "48000" gives 48000, while "0", text that is not a number, or a
                // thrown runtime error leaves it null.
                if (routeType == RouteType.BUILT_IN && audioManager != null) {
                    try {
                        String property = audioManager.getProperty("android.media.property.OUTPUT_SAMPLE_RATE");
                        if (property != null) {
                            Integer intOrNull = StringsKt.toIntOrNull(property);
                            if (intOrNull != null && intOrNull.intValue() > 0) {
                                num = intOrNull;
                            }
                        }
                    } catch (RuntimeException unused2) {
                    }
                }
                AudioOutputInfo audioOutputInfo = new AudioOutputInfo(routeType, num, deviceInfo);
                Handler handler = playbackService.mixerHandler;
                // mixerHandler must already be set. After the info is built, PlaybackAction 4 is
                // queued on the mixer thread, and the info is returned without waiting for it.
                if (handler == null) {
                    ObjectUtils.throwUninitialized("mixerHandler");
                    throw null;
                }
                handler.post(new PlaybackAction(playbackService, (byte) 4));
                return audioOutputInfo;
            case 4:
                // Reports the crossfade controller's suppressSwitch flag, or false while no
                // controller exists. Case 6 reads the same flag.
                CrossfadeController crossfadeController2 = playbackService.crossfadeController;
                return Boolean.valueOf(crossfadeController2 != null ? crossfadeController2.suppressSwitch : false);
            case 5:
                CrossfadeController crossfadeController3 = playbackService.crossfadeController;
                // True only while a crossfade controller exists and reports itself active.
                return Boolean.valueOf(crossfadeController3 != null ? crossfadeController3.isActive() : false);
            case 6:
                CrossfadeController crossfadeController4 = playbackService.crossfadeController;
                return Boolean.valueOf(crossfadeController4 != null ? crossfadeController4.suppressSwitch : false);
            case 7:
                // Never returns null: a missing disliked set is replaced by the shared EmptySet.
                Set set = playbackService.dislikedIds;
                if (set == null) {
                    set = EmptySet.INSTANCE;
                }
                return set;
            case 8:
                PlayerSession playerSession = playbackService.playerSession;
                // False when no player session exists.
                return Boolean.valueOf(playerSession != null ? playerSession.active : false);
            case 9:
                // Queues PlaybackAction 6 on the main handler and returns at once.
                playbackService.mainHandler.post(new PlaybackAction(playbackService, (byte) 6));
                return kotlinUnitInstance;
            case 10:
                // wavePlayback must be set. The result is TRUE when it ignores updates or when a
                // player session is active, and FALSE otherwise.
                QueueController queueController = playbackService.wavePlayback;
                if (queueController == null) {
                    ObjectUtils.throwUninitialized("wavePlayback");
                    throw null;
                }
                if (!queueController.ignoreUpdates) {
                    PlayerSession playerSession2 = playbackService.playerSession;
                    if (!(playerSession2 != null ? playerSession2.active : false)) {
                        return Boolean.FALSE;
                    }
                }
                return Boolean.TRUE;
            case 11:
                return Boolean.valueOf(playbackService.playing);
            case 12:
                // Returns the field as stored. Unlike case 7, the result may be null.
                return playbackService.dislikedIds;
            case 13:
                Object systemService = playbackService.getSystemService(AudioManager.class);
                // Boxes the volume of stream 3 to an Integer. A missing AudioManager fails with a
                // NullPointerException.
                return ((AudioManager) systemService).getStreamVolume(3);
            case 14:
                return Boolean.valueOf(playbackService.getSystemService(AudioManager.class).isVolumeFixed());
            default:
                // On API 33 or later, returns the ids of the devices chosen for usage 1 and
                // content type 2, joined with ",". On older versions, returns "bluetooth", "wired"
                // or "speaker" from the legacy checks, and bluetooth wins when both are on.
                Object systemService2 = playbackService.getSystemService(AudioManager.class);
                if (Build.VERSION.SDK_INT >= 33) {
                    Iterable audioDevicesForAttributes2 = ((AudioManager) systemService2).getAudioDevicesForAttributes(new AudioAttributes.Builder().setUsage(1).setContentType(2).build());
                    audioDevicesForAttributes2.getClass();
                    Iterator it2 = audioDevicesForAttributes2.iterator();
                    ArrayList arrayList2 = new ArrayList(CollectionSizes.collectionSizeOrDefault(audioDevicesForAttributes2, 10));
                    while (it2.hasNext()) {
                        arrayList2.add(Integer.valueOf(((AudioDeviceInfo) it2.next()).getId()));
                    }
                    return CollectionsJoin.joinToString(CollectionsJoin.toList(arrayList2), ",", null, null, null, 62);
                }
                return ((AudioManager) systemService2).isBluetoothA2dpOn() ? "bluetooth" : ((AudioManager) systemService2).isWiredHeadsetOn() ? "wired" : "speaker";
        }
    }
}
