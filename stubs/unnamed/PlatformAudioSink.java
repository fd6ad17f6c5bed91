// Stand-in for Media3's DefaultAudioSink: takes PCM buffers, writes them to an AudioTrack opened
// for the configured format (Robolectric's shadow stands for the device), counts the frames
// written, and plays them out against the elapsed-realtime clock at the set speed, so position,
// pending data and end of stream behave as over a real track.
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.SystemClock;

import java.nio.ByteBuffer;

public class PlatformAudioSink implements AudioSink {
    public PlaybackListener2 listener;
    public OutputCallback outputCallback;
    public Clock clock;
    public InputFormat inputFormat;
    public PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    public AudioAttributes audioAttributes = AudioAttributes.DEFAULT;
    public AuxEffectInfo auxEffectInfo;
    public SinkCallback callback;
    public AudioDeviceInfo preferredDevice;
    public boolean skipSilence;
    public boolean tunneling;
    public int audioSessionId;
    public float volume = 1f;
    public long outputStreamOffsetUs;

    /** Presentation time of the first frame since the last flush; MIN_VALUE before any write. */
    public long startMediaTimeUs = Long.MIN_VALUE;
    public long writtenFrames;
    /** Played-out media time banked while paused, and the clock time playing resumed at. */
    public long playedUs;
    public long playingSinceMs = -1;
    public boolean endRequested;
    public AudioTrack audioTrack;

    public int frameSize() {
        if (inputFormat == null) return 1;
        int bytes;
        switch (inputFormat.format.pcmEncoding) {
            case 3: bytes = 1; break;
            case 21: case 1342177280: bytes = 3; break;
            case 4: case 22: case 1610612736: bytes = 4; break;
            default: bytes = 2;
        }
        return bytes * Math.max(1, inputFormat.format.format.channelCount);
    }

    public int sampleRate() {
        return inputFormat != null && inputFormat.format.format.sampleRate > 0 ? inputFormat.format.format.sampleRate : 44100;
    }

    public long writtenDurationUs() {
        return writtenFrames * 1_000_000L / sampleRate();
    }

    public long playedDurationUs() {
        long played = playedUs;
        if (playingSinceMs >= 0) {
            played += (long) ((SystemClock.elapsedRealtime() - playingSinceMs) * 1000L * playbackParameters.speed);
        }
        return Math.min(played, writtenDurationUs());
    }

    /** Started and still playing out written audio. */
    public boolean isPlaying() {
        return playingSinceMs >= 0 && hasPendingData();
    }

    @Override public void setListener(PlaybackListener2 listener) { this.listener = listener; }
    @Override public void setOutputCallback(OutputCallback outputCallback) { this.outputCallback = outputCallback; }
    @Override public void setClock(Clock clock) { this.clock = clock; }

    @Override public boolean supportsFormat(Format format) { return getFormatSupport(format) != 0; }

    /** 2 for PCM the sink plays as is, 0 otherwise. */
    @Override public int getFormatSupport(Format format) {
        // Any audio/raw format counts as directly supported here whatever its PCM encoding, and
        // nothing else does; DefaultAudioSink also checks the encoding and can take encoded
        // formats for passthrough.
        return "audio/raw".equals(format.sampleMimeType) ? 2 : 0;
    }

    @Override public SinkConfig getSinkConfig(Format format) { return SinkConfig.DEFAULT_UNSUPPORTED; }

    @Override public long getPositionUs(boolean isStreamEnded) {
        if (startMediaTimeUs == Long.MIN_VALUE) return Long.MIN_VALUE;
        return startMediaTimeUs + playedDurationUs();
    }

    @Override public void configure(InputFormat inputFormat) throws UnsupportedFormatException {
        if (inputFormat.format.format.sampleMimeType != null && !"audio/raw".equals(inputFormat.format.format.sampleMimeType)) {
            throw new UnsupportedFormatException(inputFormat.format.format, "PCM only");
        }
        this.inputFormat = inputFormat;
        releaseTrack();
        // The track is built at configure here; DefaultAudioSink builds it only when the first
        // buffer is handled.
        audioTrack = new AudioTrack.Builder()
                .setAudioAttributes(audioAttributes.toPlatform())
                .setAudioFormat(new AudioFormat.Builder()
                        .setEncoding(inputFormat.format.pcmEncoding)
                        .setSampleRate(sampleRate())
                        .setChannelIndexMask((1 << Math.max(1, inputFormat.format.format.channelCount)) - 1)
                        .build())
                .setTransferMode(AudioTrack.MODE_STREAM)
                .build();
    }

    private void releaseTrack() {
        if (audioTrack != null) audioTrack.release();
        audioTrack = null;
    }

    @Override public void configure(int sampleRateHz, int channelCount) { }

    @Override public void setFormat(AudioFormat audioFormat) { }

    @Override public void play() {
        if (playingSinceMs < 0) {
            // Only the clock starts here and the AudioTrack is never played or paused;
            // DefaultAudioSink calls the track's play and pause.
            playingSinceMs = SystemClock.elapsedRealtime();
            if (listener != null) listener.onStarted();
        }
    }

    @Override public void start() { play(); }

    @Override public void handleDiscontinuity() { }

    @Override public boolean writeBuffer(int encodedAccessUnitCount, long presentationTimeUs, ByteBuffer buffer) {
        if (startMediaTimeUs == Long.MIN_VALUE) startMediaTimeUs = presentationTimeUs;
        int size = buffer.remaining();
        if (audioTrack != null) audioTrack.write(buffer.duplicate(), size, AudioTrack.WRITE_NON_BLOCKING);
        writtenFrames += size / frameSize();
        // The whole buffer is always taken and true returned; DefaultAudioSink returns false and
        // leaves the rest in the buffer when the track can take no more.
        buffer.position(buffer.limit());
        if (listener != null) listener.onBytesRead(size);
        return true;
    }

    @Override public void end() {
        if (!endRequested) {
            endRequested = true;
            if (listener != null) listener.onCompleted();
        }
    }

    @Override public boolean isEnded() { return endRequested && !hasPendingData(); }

    @Override public boolean hasPendingData() { return playedDurationUs() < writtenDurationUs(); }

    @Override public boolean isActive() { return inputFormat != null; }

    @Override public long getBufferedPositionUs() { return writtenDurationUs() - playedDurationUs(); }

    /**
     * Fixed at 0 here; DefaultAudioSink gives the duration of the configured track's buffer.
     */
    @Override public long getBufferSizeUs() { return 0; }

    @Override public void setPlaybackParams(PlaybackParameters playbackParameters) {
        playedUs = playedDurationUs();
        if (playingSinceMs >= 0) playingSinceMs = SystemClock.elapsedRealtime();
        this.playbackParameters = playbackParameters;
    }

    @Override public PlaybackParameters getPlaybackParams() { return playbackParameters; }

    @Override public void setMuted(boolean muted) { this.skipSilence = muted; }

    @Override public void setAudioAttributes(AudioAttributes audioAttributes) { this.audioAttributes = audioAttributes; }

    @Override public OutputInfo getOutputInfo() { return new OutputInfo(audioAttributes, audioSessionId); }

    @Override public void setAudioSessionId(int sessionId) { setStreamType(sessionId); }

    @Override public void setSessionId(int sessionId) { setStreamType(sessionId); }

    @Override public void setStreamType(int streamType) {
        if (audioSessionId != streamType) {
            audioSessionId = streamType;
            if (listener != null) listener.onStateChanged(streamType);
        }
    }

    @Override public void setAuxEffectInfo(AuxEffectInfo auxEffectInfo) { this.auxEffectInfo = auxEffectInfo; }

    @Override public void setCallback(SinkCallback callback) { this.callback = callback; }

    @Override public void setPreferredDevice(AudioDeviceInfo preferredDevice) { this.preferredDevice = preferredDevice; }

    @Override public void setStartPosition(long positionUs) { this.outputStreamOffsetUs = positionUs; }

    @Override public void enable() { tunneling = true; }

    @Override public void disable() { tunneling = false; }

    @Override public void setVolume(float volume) { this.volume = volume; }

    @Override public void pause() {
        if (playingSinceMs >= 0) {
            playedUs = playedDurationUs();
            playingSinceMs = -1;
            if (listener != null) listener.onStopped();
        }
    }

    @Override public void stop() { pause(); }

    @Override public void flush() {
        boolean playing = playingSinceMs >= 0;
        startMediaTimeUs = Long.MIN_VALUE;
        writtenFrames = 0;
        playedUs = 0;
        playingSinceMs = playing ? SystemClock.elapsedRealtime() : -1;
        endRequested = false;
    }

    @Override public void close() { flush(); }

    @Override public void reset() {
        flush();
        playingSinceMs = -1;
        inputFormat = null;
        releaseTrack();
    }

    @Override public void release() { reset(); }
}
