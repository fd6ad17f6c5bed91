/*
 * Immutable snapshot of bit-perfect output state with nine fields. A short constructor builds a
 * status from three values plus a mask that resets some of them. copy derives a new status from an
 * old one, where each set mask bit keeps the old value. equals and hashCode cover every field.
 */
package unnamed;

import java.util.Objects;

/**
 * Status of bit-perfect output: whether the controller is ready, the state code, the requested
 * format, what the mixer holds and what was applied, and the flags the last update recorded.
 */
public final class BitPerfectStatus {
    public final boolean ready;
    public final ErrorCode code;
    public final MixerFormat requestedFormat;
    public final MixerFormat mixerFormat;
    public final MixerFormat appliedFormat;
    public final boolean deviceMatched;
    public final boolean unitySpeed;
    public final boolean refreshPending;
    public final boolean mixerApplied;

    public BitPerfectStatus(boolean ready, ErrorCode code, MixerFormat format, MixerFormat mixerFormat, MixerFormat appliedFormat,
                  boolean deviceMatched, boolean unitySpeed, boolean refreshPending, boolean mixerApplied) {
        this.ready = ready;
        // A null code is stored as WAITING, so code is never null.
        this.code = code != null ? code : ErrorCode.WAITING;
        this.requestedFormat = format;
        this.mixerFormat = mixerFormat;
        this.appliedFormat = appliedFormat;
        this.deviceMatched = deviceMatched;
        this.unitySpeed = unitySpeed;
        this.refreshPending = refreshPending;
        this.mixerApplied = mixerApplied;
    }

    /** With defaults for the fields whose mask bit is set (bit 0 ready ... bit 8 mixerApplied). */
    public BitPerfectStatus(boolean ready, ErrorCode code, MixerFormat format, int mask) {
        // Only bits 0 to 2 act here; the other six fields always start null or false. Example:
        // mask 5 (bits 0 and 2) gives ready false and a null format, while code is kept.
        this((mask & 1) == 0 && ready, (mask & 2) != 0 ? ErrorCode.WAITING : code, (mask & 4) != 0 ? null : format,
                null, null, false, false, false, false);
    }

    /** copy for Java callers: the ready flag and requested format stay; masked fields stay too. */
    public static BitPerfectStatus copy(BitPerfectStatus r, ErrorCode code, MixerFormat mixerFormat, MixerFormat appliedFormat, boolean deviceMatched,
                              boolean unitySpeed, boolean refreshPending, boolean mixerApplied, int mask) {
        // ready and requestedFormat always come from r, whatever the mask. Example: mask 10 (bits
        // 1 and 3) keeps r's code and mixerFormat and takes the rest from the arguments.
        return new BitPerfectStatus(
                r.ready,
                (mask & 2) != 0 ? r.code : code,
                r.requestedFormat,
                (mask & 8) != 0 ? r.mixerFormat : mixerFormat,
                (mask & 16) != 0 ? r.appliedFormat : appliedFormat,
                (mask & 32) != 0 ? r.deviceMatched : deviceMatched,
                (mask & 64) != 0 ? r.unitySpeed : unitySpeed,
                (mask & 128) != 0 ? r.refreshPending : refreshPending,
                (mask & 256) != 0 ? r.mixerApplied : mixerApplied);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BitPerfectStatus)) return false;
        BitPerfectStatus r = (BitPerfectStatus) o;
        // Formats are compared with Objects.equals, so null formats match; code is compared by
        // reference.
        return ready == r.ready && code == r.code && Objects.equals(requestedFormat, r.requestedFormat)
                && Objects.equals(mixerFormat, r.mixerFormat) && Objects.equals(appliedFormat, r.appliedFormat)
                && deviceMatched == r.deviceMatched && unitySpeed == r.unitySpeed
                && refreshPending == r.refreshPending && mixerApplied == r.mixerApplied;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares.
        return Objects.hash(ready, code, requestedFormat, mixerFormat, appliedFormat, deviceMatched, unitySpeed, refreshPending, mixerApplied);
    }

    @Override
    public String toString() {
        // Prints only the first four fields.
        return "BitPerfectStatus(ready=" + ready + ", code=" + code + ", requestedFormat=" + requestedFormat + ", mixerFormat=" + mixerFormat + ")";
    }
}
