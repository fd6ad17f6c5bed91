// Stand-in for Compose text's word SegmentFinder side: the word boundaries before and after an
// offset, -1 when there is none.
package unnamed;

public interface TextBoundaryFinder {
    int previousStartBoundary(int offset);

    int previousEndBoundary(int offset);

    int nextStartBoundary(int offset);

    int nextEndBoundary(int offset);
}
