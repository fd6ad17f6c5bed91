/*
 * Splits a character sequence into tokens at each character the separator matches, then trims
 * characters the splitter's trimmer matches from both ends of each token. hasNext computes the
 * next token lazily and caches it in nextToken. next hands that token out and sets state 2, so the
 * following hasNext scans on from searchStart. state records whether a token is cached, consumed,
 * still being computed (4) or exhausted (3). remaining caps the token count, and the last allowed
 * token takes the rest of the input.
 */
package unnamed;

import java.util.Iterator;

public final class SplitIterator implements Iterator
{
    public final CharSequence input;
    public final SplitterConfig separatorConfig;
    /**
     * Index where the next separator scan starts; it becomes -1 once the final token has been
     * produced.
     */
    public int searchStart;
    public int state;
    public final CharFilter trimMatcher;
    public String nextToken;
    /**
     * Number of tokens still allowed; it starts at Integer.MAX_VALUE.
     */
    public int remaining;
    
    public SplitIterator(final SplitterConfig separatorConfig, final TextSplitter splitter, final CharSequence input) {
        super();
        this.separatorConfig = separatorConfig;
        this.state = 2;
        this.searchStart = 0;
        this.trimMatcher = (CharFilter)splitter.trimmer;
        this.remaining = Integer.MAX_VALUE;
        this.input = input;
    }
    
    @Override
    public final boolean hasNext() {
        // A call made while a token is being computed (state 4) fails this state check.
        Checks.checkState(this.state != 4);
        final int stateIndex = TextUtil.stateIndex(this.state);
        if (stateIndex != 0) {
            if (stateIndex == 2) {
                return false;
            }
            // Marks computation in progress; if the scan throws, state stays 4 and every later
            // call fails the check above.
            this.state = 4;
            int start = this.searchStart;
            String nextToken;
            while (true) {
                int end = this.searchStart;
                // searchStart -1 means the final token was already produced, so iteration ends in
                // state 3 with no token.
                if (end == -1) {
                    this.state = 3;
                    nextToken = null;
                    break;
                }
                final SingleCharMatcher separator = (SingleCharMatcher)this.separatorConfig.separator;
                final CharSequence input = this.input;
                final int length = input.length();
                Checks.checkPositionIndex(end, length);
                // Position of the next separator, or -1 when none is left
                while (true) {
                    if (end >= length) {
                        end = -1;
                        break;
                    }
                    if (separator.matches(input.charAt(end))) {
                        break;
                    }
                    ++end;
                }
                int nextOffset;
                // With no separator left, the token runs to the end of the input. For example,
                // "a," yields "a", then the empty string after the comma, then stops.
                if (end == -1) {
                    end = input.length();
                    this.searchStart = -1;
                    nextOffset = -1;
                }
                else {
                    nextOffset = end + 1;
                    this.searchStart = nextOffset;
                }
                if (nextOffset == start) {
                    ++nextOffset;
                    this.searchStart = nextOffset;
                    if (nextOffset > input.length()) {
                        this.searchStart = -1;
                    }
                    continue;
                }
                final CharFilter trimMatcher = this.trimMatcher;
                // Trimming moves start and end inward; a token made only of trimmable characters
                // ends with them equal and yields the empty string.
                while (start < end && trimMatcher.matches(input.charAt(start))) {
                    ++start;
                }
                while (end > start && trimMatcher.matches(input.charAt(end - 1))) {
                    --end;
                }
                // With remaining 2, "a,b,c" gives "a" and then "b,c"; at the default MAX_VALUE,
                // each token simply decrements it.
                final int remaining = this.remaining;
                if (remaining == 1) {
                    // The last allowed token takes the rest of the input
                    end = input.length();
                    this.searchStart = -1;
                    while (end > start && trimMatcher.matches(input.charAt(end - 1))) {
                        --end;
                    }
                }
                else {
                    this.remaining = remaining - 1;
                }
                nextToken = input.subSequence(start, end).toString();
                break;
            }
            this.nextToken = nextToken;
            if (this.state != 3) {
                this.state = 1;
                return true;
            }
            return false;
        }
        else {
            return true;
        }
    }
    
    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
    
    /**
     * Returns the cached token and clears nextToken; when hasNext reports no token, it calls
     * Errors.noSuchElement.
     */
    @Override
    public final Object next() {
        if (this.hasNext()) {
            this.state = 2;
            final String nextToken = this.nextToken;
            this.nextToken = null;
            return nextToken;
        }
        Errors.noSuchElement();
        return null;
    }
}
