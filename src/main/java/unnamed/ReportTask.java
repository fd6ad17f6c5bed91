/*
 * Carries one window's codec name and failure reason from the playback tracker to the tracker's
 * event sink, with the codec name first in the pair.
 */
package unnamed;

/**
 * Posted by PlaybackTracker to the main looper: hands the window's codec name and failure reason
 * (null when none) to the tracker's event sink as a pair, unless the tracker was released.
 */
public final class ReportTask implements Runnable {
    public final PlaybackTracker tracker;
    public final Object uid;
    public final String error;
    public final String codecName;

    public ReportTask(PlaybackTracker tracker, Object uid, String error, String codecName) {
        this.tracker = tracker;
        this.uid = uid;
        this.error = error;
        this.codecName = codecName;
    }

    @Override
    public void run() {
        // The released flag is read when the task runs, not when it is posted, so a report queued
        // before release is dropped.
        if (!tracker.released) {
            tracker.eventSink.accept(new MediaIdPair(codecName, error));
        }
    }
}
