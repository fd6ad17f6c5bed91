/*
 * Wraps AudioManager for bit-perfect USB output. It locates output devices by id, finds the USB
 * device that media is routed to, reads the mixer attributes a device supports, and asks for a
 * bit-perfect mixer in a chosen format. Every lookup rescans the current output list, so a device
 * id only resolves while that device stays connected. One set of media/music attributes, built in
 * the constructor, serves both to find the routed device and to scope the preferred-mixer request.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioMixerAttributes;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * The platform side of bit-perfect output (Android 14+): finds the USB output, lists the mixer
 * formats it offers and asks for a bit-perfect mixer in one of them, for media playback.
 */
public final class MixerSource {
    public final AudioManager audioManager;
    public final AudioAttributes audioAttributes;
    /** Registered by the controller while it watches playback and mixer changes; unregistered on suspend. */
    public AudioManager.AudioPlaybackCallback playbackCallback;
    public AudioManager.OnPreferredMixerAttributesChangedListener mixerListener;

    public MixerSource(Context context) {
        this.audioManager = context.getSystemService(AudioManager.class);
        // These attributes decide which playback the preferred mixer applies to; currentDeviceId
        // and requestFormat both depend on them.
        this.audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
    }

    /** The output device with this id, or null when it is gone. */
    public AudioDeviceInfo findDevice(int deviceId) {
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            if (device.getId() == deviceId) return device;
        }
        return null;
    }

    private static boolean isUsb(AudioDeviceInfo device) {
        int type = device.getType();
        // Only the USB device and USB headset types count; any other output type is never picked.
        return type == AudioDeviceInfo.TYPE_USB_DEVICE || type == AudioDeviceInfo.TYPE_USB_HEADSET;
    }

    /** The connected USB output, or null. */
    public Integer getUsbDeviceId() {
        // Returns the first USB output in the order the platform lists them, so with two USB
        // outputs the first one wins.
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            if (isUsb(device)) return device.getId();
        }
        return null;
    }

    /** The USB device media currently plays to, or null when media goes elsewhere. */
    public Integer currentDeviceId() {
        // getAudioDevicesForAttributes needs API 33. Below that, the answer is any connected USB
        // output, whether or not media is routed to it.
        if (Build.VERSION.SDK_INT < 33) return getUsbDeviceId();
        for (AudioDeviceInfo device : audioManager.getAudioDevicesForAttributes(audioAttributes)) {
            if (isUsb(device)) return device.getId();
        }
        return null;
    }

    /** The mixer attributes the device supports (Android 14+), empty otherwise. */
    public ArrayList supportedFormats(int deviceId) {
        ArrayList result = new ArrayList();
        AudioDeviceInfo device = findDevice(deviceId);
        // Mixer attributes need API 34, so an older system or an unknown id gives an empty list
        // rather than null.
        if (device == null || Build.VERSION.SDK_INT < 34) return result;
        result.addAll(audioManager.getSupportedMixerAttributes(device));
        return result;
    }

    public List getSupportedFormats(int deviceId) {
        return supportedFormats(deviceId);
    }

    /** Asks for a bit-perfect mixer in this format on the device; true when the platform took it. */
    public boolean requestFormat(int deviceId, MixerFormat format) {
        AudioDeviceInfo device = findDevice(deviceId);
        // A vanished device or an API level below 34 reports false without calling the platform.
        if (device == null || Build.VERSION.SDK_INT < 34) return false;
        AudioMixerAttributes attributes = new AudioMixerAttributes.Builder(format.toAudioFormat())
                .setMixerBehavior(AudioMixerAttributes.MIXER_BEHAVIOR_BIT_PERFECT)
                .build();
        return audioManager.setPreferredMixerAttributes(audioAttributes, device, attributes);
    }
}
