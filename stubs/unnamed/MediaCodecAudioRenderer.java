// Stand-in for Media3's MediaCodecAudioRenderer with no platform decoder: raw PCM (WAV) needs no
// codec and goes to the audio sink as it is read; for a compressed format the sink is configured
// with the 16-bit PCM a platform decoder gives, and nothing is decoded. The renderer is the
// playback clock through its sink.
package unnamed;

public final class MediaCodecAudioRenderer extends BaseRenderer implements MediaClock {
    private final AudioSink sink;
    private final DecoderInputBuffer buffer = new DecoderInputBuffer(0);
    private Format format;
    /** The buffer holds a sample the sink has not taken yet. */
    private boolean pending;
    private boolean inputEnded;
    private boolean outputEnded;
    private long positionUs;

    public MediaCodecAudioRenderer(AudioSink sink) {
        super(1);
        this.sink = sink;
    }

    @Override
    public int supportsFormat(Format format) {
        return format.sampleMimeType != null && format.sampleMimeType.startsWith("audio/") ? 4 : 0;
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) throws RendererError {
        try {
            while (!outputEnded) {
                if (!pending) {
                    if (inputEnded) {
                        sink.end();
                        outputEnded = true;
                        return;
                    }
                    buffer.clear();
                    int result = readSource(formatHolder, buffer, format == null ? 2 : 0);
                    if (result == -5) {
                        configure((Format) formatHolder.format);
                        continue;
                    }
                    if (result != -4) return;
                    if (buffer.getFlag(4)) {
                        inputEnded = true;
                        continue;
                    }
                    buffer.flip();
                    pending = true;
                }
                if (!sink.writeBuffer(1, buffer.timeUs, buffer.data)) return;
                pending = false;
            }
        } catch (AudioSinkException | UnsupportedFormatException e) {
            throw createRendererException(e, format, false, 5002);
        }
    }

    private void configure(Format input) throws UnsupportedFormatException {
        format = input;
        Format pcm = input;
        // Compressed input is configured as 16-bit PCM, but its samples still reach the sink
        // undecoded; Media3 decodes them through MediaCodec.
        if (!"audio/raw".equals(input.sampleMimeType)) {
            FormatBuilder builder = new FormatBuilder();
            builder.sampleMimeType = "audio/raw";
            builder.sampleRate = input.sampleRate;
            builder.channelCount = input.channelCount > 0 ? input.channelCount : 2;
            builder.pcmEncoding = 2;
            pcm = new Format(builder);
        }
        AudioSinkConfig config = new AudioSinkConfig(pcm);
        config.rendererIndex = rendererIndex;
        sink.configure(config.build());
    }

    @Override
    public boolean isEnded() {
        return outputEnded && sink.isEnded();
    }

    @Override
    public boolean isReady() {
        return sink.hasPendingData() || isSourceReady();
    }

    @Override
    public void onEnabled(boolean joining, boolean mayRenderStartOfStream) {
        sink.setOutputCallback(playbackSettings);
        sink.setClock(outputCallback);
    }

    @Override
    public void onPositionReset(long positionUs, boolean joining, boolean resetToKeyFrame) {
        sink.flush();
        this.positionUs = positionUs;
        pending = false;
        inputEnded = false;
        outputEnded = false;
    }

    @Override
    public void onStarted() {
        sink.start();
    }

    @Override
    public void onStopped() {
        sink.pause();
    }

    @Override
    public void onDisabled() {
        format = null;
        sink.reset();
    }

    @Override
    public void handleMessage(int messageType, Object message) {
        if (messageType == 2) sink.setVolume((Float) message);
    }

    @Override
    public MediaClock getMediaClock() {
        return this;
    }

    @Override
    public long getPositionUs() {
        long sinkPositionUs = sink.getPositionUs(isEnded());
        // Always keeps the later position; Media3 lets the first reading after a reset jump
        // backwards.
        if (sinkPositionUs != Long.MIN_VALUE) positionUs = Math.max(positionUs, sinkPositionUs);
        return positionUs;
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return sink.getPlaybackParams();
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters parameters) {
        sink.setPlaybackParams(parameters);
    }

    @Override
    public boolean consumeDiscontinuity() {
        // Always false; Media3's audio renderer reports when silence was skipped.
        return false;
    }
}
