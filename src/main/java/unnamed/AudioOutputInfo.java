/*
 * Immutable value describing the current audio output, compared and hashed over all three fields.
 */
package unnamed;

import java.util.Objects;

/** The current audio output: route type, the built-in output sample rate if known, and the device. */
public final class AudioOutputInfo {
    public final RouteType routeType;
    /**
     * Null when the rate is unknown.
     */
    public final Integer sampleRate;
    public final OutputDevice device;

    public AudioOutputInfo(RouteType routeType, Integer sampleRate, OutputDevice device) {
        this.routeType = routeType;
        this.sampleRate = sampleRate;
        this.device = device;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AudioOutputInfo)) return false;
        AudioOutputInfo other = (AudioOutputInfo) o;
        // routeType is compared by reference; sampleRate and device go through Objects.equals, so
        // two nulls match.
        return routeType == other.routeType && Objects.equals(sampleRate, other.sampleRate)
                && Objects.equals(device, other.device);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal values give equal hashes.
        return Objects.hash(routeType, sampleRate, device);
    }

    @Override
    public String toString() {
        return "AudioOutputInfo(routeType=" + routeType + ", sampleRate=" + sampleRate + ", device=" + device + ")";
    }
}
