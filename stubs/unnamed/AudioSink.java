// Stand-in for Media3's AudioSink: where a renderer's decoded PCM goes. The names are the ones
// ForwardingAudioSink and BitPerfectAudioSink use: writeBuffer = handleBuffer, end =
// playToEndOfStream, close = release of the sink's track, getPositionUs = getCurrentPositionUs,
// setPlaybackParams = setPlaybackParameters, setOutputCallback = setPlayerId, setMuted =
// setSkipSilenceEnabled, setStreamType = setAudioSessionId, setStartPosition =
// setOutputStreamOffsetUs, enable/disable = tunneling on/off.
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioFormat;

import java.nio.ByteBuffer;

public interface AudioSink {
    void setListener(PlaybackListener2 listener);

    void setOutputCallback(OutputCallback outputCallback);

    void setClock(Clock clock);

    boolean supportsFormat(Format format);

    int getFormatSupport(Format format);

    SinkConfig getSinkConfig(Format format);

    long getPositionUs(boolean isStreamEnded);

    void configure(InputFormat inputFormat) throws UnsupportedFormatException;

    void configure(int sampleRateHz, int channelCount);

    void setFormat(AudioFormat audioFormat);

    void play();

    void start();

    void handleDiscontinuity();

    /** Takes PCM for the given presentation time; false means the sink is full and the caller retries. */
    boolean writeBuffer(int encodedAccessUnitCount, long presentationTimeUs, ByteBuffer buffer) throws AudioSinkException;

    void end() throws AudioSinkException;

    boolean isEnded();

    boolean hasPendingData();

    boolean isActive();

    long getBufferedPositionUs();

    long getBufferSizeUs();

    void setPlaybackParams(PlaybackParameters playbackParameters);

    PlaybackParameters getPlaybackParams();

    void setMuted(boolean muted);

    void setAudioAttributes(AudioAttributes audioAttributes);

    OutputInfo getOutputInfo();

    void setAudioSessionId(int sessionId);

    void setSessionId(int sessionId);

    void setStreamType(int streamType);

    void setAuxEffectInfo(AuxEffectInfo auxEffectInfo);

    void setCallback(SinkCallback callback);

    void setPreferredDevice(AudioDeviceInfo preferredDevice);

    void setStartPosition(long positionUs);

    void enable();

    void disable();

    void setVolume(float volume);

    void pause();

    void stop();

    void flush();

    void close();

    void reset();

    void release();
}
