// Stand-in for Guava's Splitter: splits text on a separator, trimming each token with a matcher
// (SplitIterator does the splitting).
package unnamed;

public final class TextSplitter {
    public final SplitterConfig strategy;
    /** The CharFilter that trims each token. */
    public final Object trimmer;

    public TextSplitter(SplitterConfig strategy, Object trimmer) {
        this.strategy = strategy;
        this.trimmer = trimmer;
    }
}
