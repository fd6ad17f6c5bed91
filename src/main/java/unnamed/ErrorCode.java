package unnamed;

/** State of bit-perfect output: why it is off, waiting or running. */
public enum ErrorCode {
    /** Waiting for a track to take the mixer. */
    WAITING,
    /** Bit-perfect output is switched off or suspended. */
    OFF,
    /** The Android version has no preferred mixer attributes (below 34). */
    ANDROID,
    /** The platform's mixer API failed. */
    API_ERROR,
    /** No USB output device is connected. */
    USB,
    /** The track's audio format is unknown. */
    FORMAT_UNKNOWN,
    /** The device does not offer the track's format. */
    UNSUPPORTED,
    /** The decoder would alter the samples (no PCM output, or gapless trimming). */
    DECODER,
    /** Audio processing (effects, volume, speed) is in the way. */
    PROCESSING,
    /** Another app plays at the same time. */
    CONCURRENT,
    /** The mixer preference was lost (device or format changed). */
    PREFERENCE_LOST,
    /** The platform rejected the mixer request. */
    REJECTED,
    /** Output stopped. */
    STOPPED
}
