/*
 * Base for samplers that build frames from a timeline at a time resolved by the subclass.
 * Subclasses supply resolveTime and say whether its result is relative to the requested timestamp.
 * Navigation calls forward quality to the matching timeline method.
 */
package unnamed;

public abstract class TimedSourceBase extends BaseNode implements Sampler {
    public final byte kind;

    public TimedSourceBase(byte kind) {
        super();
        this.kind = kind;
    }

    public abstract boolean usesRelativeTime();

    public abstract long resolveTime(Timeline timeline, long time);

    @Override
    public Frame create(Factory images, Timeline timeline, long timestamp) {
        long resolved = this.resolveTime(timeline, timestamp);
        // A relative result is merged with the request via TimeUtils.combine; an absolute one is
        // used as is.
        long position = this.usesRelativeTime() ? TimeUtils.combine(timestamp, resolved) : resolved;
        Window getter = timeline.windowAt(position);
        int width = getter.width;
        int height = getter.height;
        Callback getterBuilder = new Callback(getter, (byte) 5);
        // The frame takes its width and height from the window found at that position.
        return images.createFrame(width, height, FrameDefaults.NONE, getterBuilder);
    }

    /**
     * requester is unused; the timeline alone answers.
     */
    @Override
    public int getPrevious(Node requester, Timeline timeline, int quality) {
        switch (kind) {
            case 0:
                return timeline.previous(quality);
            default:
                return timeline.previous(quality);
        }
    }

    @Override
    public int getNext(Node requester, Timeline timeline, int quality) {
        switch (kind) {
            case 0:
                return timeline.next(quality);
            default:
                return timeline.next(quality);
        }
    }

    @Override
    public int getFirst(Node requester, Timeline timeline, int quality) {
        switch (kind) {
            case 0:
                return timeline.first(quality);
            default:
                return timeline.first(quality);
        }
    }

    @Override
    public int getLast(Node requester, Timeline timeline, int quality) {
        switch (kind) {
            case 0:
                return timeline.last(quality);
            default:
                return timeline.last(quality);
        }
    }
}
