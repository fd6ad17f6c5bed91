// Stand-in for Media3's AudioTrackAudioOutput: one open streaming AudioTrack, its written and
// played frames, drain at end of stream, and listeners told of underruns.
package unnamed;

import android.media.AudioTrack;

import java.nio.ByteBuffer;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TrackHandle {
    /** The listeners of an output. */
    public static final class Listeners {
        public final CopyOnWriteArrayList<TrackEventListener> list = new CopyOnWriteArrayList<>();

        public void register(TrackEventListener listener) {
            list.addIfAbsent(listener);
        }
    }

    public final AudioTrack audioTrack;
    public final TrackConfig config;
    public final Listeners listeners = new Listeners();
    public final int frameSize;
    public long writtenFrames;
    public boolean draining;
    public int lastUnderrunCount;
    public long lastWriteMs;

    public TrackHandle(AudioTrack audioTrack, TrackConfig config) {
        this.audioTrack = audioTrack;
        this.config = config;
        int bytes;
        switch (config.encoding) {
            case 3: bytes = 1; break;
            case 21: bytes = 3; break;
            case 4:
            case 22: bytes = 4; break;
            default: bytes = 2;
        }
        this.frameSize = bytes * Integer.bitCount(config.channelMask);
    }

    public void play() {
        audioTrack.play();
    }

    public void pause() {
        audioTrack.pause();
    }

    public void setVolume(float volume) {
        audioTrack.setVolume(volume);
    }

    /** Frames the device has played: the playback head, read as unsigned. */
    public long getPlayedFrames() {
        return audioTrack.getPlaybackHeadPosition() & 0xFFFFFFFFL;
    }

    public long currentPositionUs() {
        return getPlayedFrames() * 1_000_000L / config.sampleRate;
    }

    /** Writes without blocking; true when the whole buffer was taken. */
    public boolean write(int encodedAccessUnitCount, long presentationTimeUs, ByteBuffer buffer) throws AudioWriteException {
        int size = buffer.remaining();
        int written = audioTrack.write(buffer, size, AudioTrack.WRITE_NON_BLOCKING);
        if (written < 0) throw new AudioWriteException(written);
        long now = android.os.SystemClock.elapsedRealtime();
        long sinceLastWriteMs = lastWriteMs == 0 ? 0 : now - lastWriteMs;
        lastWriteMs = now;
        writtenFrames += written / Math.max(1, frameSize);
        int underruns = audioTrack.getUnderrunCount();
        if (underruns > lastUnderrunCount) {
            lastUnderrunCount = underruns;
            for (TrackEventListener listener : listeners.list) listener.onUnderrun(sinceLastWriteMs);
        }
        return written == size;
    }

    /** Asks the track to play out what it holds and stop. */
    public void drain() {
        draining = true;
        audioTrack.stop();
    }

    /** True once a drained track has played every written frame. */
    public boolean isFinished() {
        return draining && getPlayedFrames() >= writtenFrames;
    }

    public void release() {
        audioTrack.flush();
        audioTrack.release();
    }
}
