package unnamed;

import android.text.SegmentFinder;

/**
 * Answers SegmentFinder boundary queries by forwarding the offset unchanged to the delegate's
 * boundary searches of the same names.
 */
public final class SegmentFinderAdapter extends SegmentFinder {
    public final MediaCodecAdapter delegate;

    public SegmentFinderAdapter(MediaCodecAdapter delegate) {
        super();
        this.delegate = delegate;
    }

    public final int nextEndBoundary(int offset) {
        return this.delegate.nextEndBoundary(offset);
    }

    public final int nextStartBoundary(int offset) {
        return this.delegate.nextStartBoundary(offset);
    }

    public final int previousEndBoundary(int offset) {
        return this.delegate.previousEndBoundary(offset);
    }

    public final int previousStartBoundary(int offset) {
        return this.delegate.previousStartBoundary(offset);
    }
}
