// Stand-in for Media3's AudioTrackAudioOutputProvider: opens a streaming AudioTrack for an output
// config. Android's AudioTrack (Robolectric's shadow in tests) is the device.
package unnamed;

import android.media.AudioFormat;
import android.media.AudioTrack;

public final class AudioTrackFactory {
    public final AudioTrackBuilder builder;
    public OutputCallback outputCallback;

    public AudioTrackFactory(AudioTrackBuilder builder) {
        this.builder = builder;
    }

    public TrackHandle create(TrackConfig config) {
        AudioTrack.Builder trackBuilder = new AudioTrack.Builder()
                .setAudioAttributes(config.attributes.toPlatform())
                .setAudioFormat(new AudioFormat.Builder()
                        .setEncoding(config.encoding)
                        .setSampleRate(config.sampleRate)
                        .setChannelMask(config.channelMask)
                        .build())
                .setBufferSizeInBytes(config.bufferSize)
                .setTransferMode(AudioTrack.MODE_STREAM);
        if (config.sessionId != 0) trackBuilder.setSessionId(config.sessionId);
        AudioTrack audioTrack = trackBuilder.build();
        if (audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
            audioTrack.release();
            throw new IllegalStateException("AudioTrack init failed: " + config.sampleRate + " Hz, encoding " + config.encoding);
        }
        return new TrackHandle(audioTrack, config);
    }

    /** The provider holds no platform resources of its own. */
    public void release() {
    }
}
