// Stand-in for Media3's MediaPeriod.Callback (with SequenceableLoader.Callback).
package unnamed;

public interface MediaPeriodCallback {
    void onPrepared(MediaPeriod mediaPeriod);

    void onContinueLoadingRequested(SequenceableLoader source);
}
