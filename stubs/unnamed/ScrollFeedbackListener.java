// Stand-in for Android's ScrollFeedbackProvider (API 35): told when a scroll moves or hits its limit.
package unnamed;

public interface ScrollFeedbackListener {
    void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart);

    void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels);
}
