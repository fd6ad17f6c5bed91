// Stand-in for Media3's SequenceableLoader: something that loads ahead of the playback position.
package unnamed;

public interface SequenceableLoader {
    boolean isLoading();

    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    boolean continueLoading(LoadingInfo loadingInfo);

    void reevaluateBuffer(long positionUs);
}
