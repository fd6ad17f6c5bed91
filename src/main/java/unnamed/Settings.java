/*
 * Wraps an ImmutableList taken from a SplitterConfig, and DEFAULT holds 2, 1, 5. Two instances are
 * equal exactly when their lists are equal.
 */
package unnamed;

import java.util.Objects;

public final class Settings {
    public static final Settings DEFAULT;
    public final com.google.common.collect.ImmutableList settings;

    static {
        SplitterConfig splitterConfig = new SplitterConfig((byte) 6, false);
        splitterConfig.settings = com.google.common.collect.ImmutableList.of(2, 1, 5);
        DEFAULT = new Settings(splitterConfig);
    }

    public Settings(SplitterConfig splitterConfig) {
        this.settings = (com.google.common.collect.ImmutableList) splitterConfig.settings;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Settings) {
            return this.settings.equals(((Settings) obj).settings);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The fixed extra values are the same for every instance, so equal lists still give equal
        // hashes.
        return Objects.hash(this.settings, null, null, true, true, true, true, true);
    }
}
