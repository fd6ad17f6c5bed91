/*
 * Provides one shared default SplitterConfig, created when the interface initializes.
 */
package unnamed;

public interface SplitterConfigHolder {
    SplitterConfig DEFAULT = new SplitterConfig((byte) 11);
}
