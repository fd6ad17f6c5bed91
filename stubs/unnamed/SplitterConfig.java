// Stand-in for a small library configuration holder picked by a kind byte: Guava's Splitter
// strategy (the separator matcher) and the option set of a settings builder.
package unnamed;

public final class SplitterConfig {
    public final byte kind;
    public final boolean flag;
    /** The separator matcher when used as a Splitter strategy. */
    public Object separator;
    /** The option list when used as a settings builder. */
    public Object settings;

    public SplitterConfig(byte kind) {
        this(kind, false);
    }

    public SplitterConfig(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
