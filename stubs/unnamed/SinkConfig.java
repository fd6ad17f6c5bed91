// Stand-in for Media3's AudioOffloadSupport: whether a format can be offloaded to the output,
// gaplessly and with speed changes.
package unnamed;

public final class SinkConfig {
    public static final SinkConfig DEFAULT_UNSUPPORTED = new SinkConfig(false, false, false);

    public final boolean isFormatSupported;
    public final boolean isGaplessSupported;
    public final boolean isSpeedChangeSupported;

    public SinkConfig(boolean isFormatSupported, boolean isGaplessSupported, boolean isSpeedChangeSupported) {
        this.isFormatSupported = isFormatSupported;
        this.isGaplessSupported = isGaplessSupported;
        this.isSpeedChangeSupported = isSpeedChangeSupported;
    }
}
