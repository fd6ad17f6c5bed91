// Stand-in for Media3's Timeline: the player's queue as windows, one per media item, with the
// shuffle order that next/previous follow under each repeat mode.
package unnamed;

import java.util.Collections;
import java.util.List;

public class Timeline {
    public static final Timeline EMPTY = new Timeline(Collections.emptyList(), Collections.emptyList(), new int[0]);

    private final List<MediaItem> items;
    private final List<Object> uids;
    private final int[] shuffleOrder;
    private final int[] shufflePosition;

    /** uids gives each window's uid; shuffleOrder lists the window indices in shuffled play order. */
    public Timeline(List<MediaItem> items, List<Object> uids, int[] shuffleOrder) {
        this.items = items;
        this.uids = uids;
        this.shuffleOrder = shuffleOrder;
        this.shufflePosition = new int[shuffleOrder.length];
        for (int i = 0; i < shuffleOrder.length; i++) {
            shufflePosition[shuffleOrder[i]] = i;
        }
    }

    public int getWindowCount() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public TimelineWindow getWindow(int windowIndex, TimelineWindow window) {
        return getWindow(windowIndex, window, 0L);
    }

    /**
     * defaultPositionProjectionUs is ignored here, while Media3 timelines use it to project a
     * window's default position.
     */
    public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        MediaItem item = items.get(windowIndex);
        Long durationMs = item.mediaMetadata.durationMs;
        window.set(uids.get(windowIndex), item, durationMs != null ? durationMs : Player.TIME_UNSET, windowIndex);
        return window;
    }

    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        if (isEmpty()) return -1;
        return shuffleModeEnabled ? shuffleOrder[0] : 0;
    }

    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        if (isEmpty()) return -1;
        return shuffleModeEnabled ? shuffleOrder[shuffleOrder.length - 1] : items.size() - 1;
    }

    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == Player.REPEAT_MODE_ONE) return windowIndex;
        if (windowIndex == getLastWindowIndex(shuffleModeEnabled)) {
            return repeatMode == Player.REPEAT_MODE_ALL ? getFirstWindowIndex(shuffleModeEnabled) : -1;
        }
        return shuffleModeEnabled ? shuffleOrder[shufflePosition[windowIndex] + 1] : windowIndex + 1;
    }

    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == Player.REPEAT_MODE_ONE) return windowIndex;
        if (windowIndex == getFirstWindowIndex(shuffleModeEnabled)) {
            return repeatMode == Player.REPEAT_MODE_ALL ? getLastWindowIndex(shuffleModeEnabled) : -1;
        }
        return shuffleModeEnabled ? shuffleOrder[shufflePosition[windowIndex] - 1] : windowIndex - 1;
    }
}
