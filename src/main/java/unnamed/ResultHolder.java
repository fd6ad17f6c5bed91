package unnamed;

/**
 * Holds one ResultSource, fixed at construction.
 */
public final class ResultHolder {
    public final ResultSource source;

    public ResultHolder(ResultSource source) {
        this.source = source;
    }
}
