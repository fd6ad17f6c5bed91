/*
 * Calls methods by name through Java reflection and turns codec status objects into CodecInfo. It
 * reads the config, codec type, sample rate, bit depth, channel value and a codec-specific value.
 * Every missing method or failed call becomes null or a fallback value instead of an exception.
 */
package unnamed;

import android.util.Log;
import java.lang.reflect.Method;

/**
 * Calls hidden or newer Bluetooth profile methods by name and reads codec status objects
 * (BluetoothCodecStatus, BluetoothLeAudioCodecStatus) without linking against them.
 */
public final class ReflectionHelper {
    /** Calls the public method with this name and argument count; null when missing or failing. */
    public Object invokeMethod(Object target, String name, Object... args) {
        if (target == null) return null;
        // getMethods lists only public methods, inherited ones included.
        for (Method method : target.getClass().getMethods()) {
            // A method matches by name and parameter count only, so the first overload of that
            // arity that getMethods returns is used, whatever its parameter types.
            if (!method.getName().equals(name) || method.getParameterTypes().length != args.length) continue;
            try {
                return method.invoke(target, args);
            } catch (ReflectiveOperationException | IllegalArgumentException | SecurityException e) {
                Log.w("BonesBluetooth", name, e);
                return null;
            }
        }
        return null;
    }

    /**
     * The codec of a codec status: its getCodecConfig() (A2DP) or getInputCodecConfig() /
     * getOutputCodecConfig() (LE Audio, leAudio true); null when there is none.
     */
    public CodecInfo parseCodecStatus(Object status, boolean leAudio) {
        if (status == null) return null;
        // For LE Audio the output config is preferred, and the input config is used only when the
        // output one is null.
        Object config = leAudio
                ? firstNonNull(invokeMethod(status, "getOutputCodecConfig"), invokeMethod(status, "getInputCodecConfig"))
                : invokeMethod(status, "getCodecConfig");
        if (config == null) return null;
        // A missing or non-numeric codec type becomes -1, so no CodecInfo is built.
        int type = intOf(invokeMethod(config, "getCodecType"), -1);
        if (type < 0) return null;
        return new CodecInfo(
                type,
                CodecInfo.nameOf(type, leAudio),
                intOf(invokeMethod(config, "getSampleRate"), 0),
                intOf(invokeMethod(config, "getBitsPerSample"), 0),
                intOf(invokeMethod(config, "getChannelMode", new Object[0]), intOf(invokeMethod(config, "getChannelCount"), 0)),
                config.getClass().getName().contains("LeAudio") ? 0L : longOf(invokeMethod(config, "getCodecSpecific1")),
                leAudio);
    }

    /** Same as parseCodecStatus; the name the group callbacks use. */
    public CodecInfo parseCodec(Object status, boolean leAudio) {
        // Delegates directly, so both names always give the same result.
        return parseCodecStatus(status, leAudio);
    }

    private static Object firstNonNull(Object a, Object b) {
        return a != null ? a : b;
    }

    /**
     * Any Number subtype is accepted and truncated by intValue; null and other types give the
     * fallback.
     */
    private static int intOf(Object value, int fallback) {
        return value instanceof Number ? ((Number) value).intValue() : fallback;
    }

    private static long longOf(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }
}
