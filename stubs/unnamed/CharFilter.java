// Stand-in for Guava's CharMatcher seen as a predicate on chars (the trimmer of a Splitter).
package unnamed;

public interface CharFilter {
    boolean matches(char c);
}
