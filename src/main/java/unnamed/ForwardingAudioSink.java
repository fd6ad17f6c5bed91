/*
 * Abstract AudioSink that forwards each sink call to one delegate object and also builds a list of
 * SourceEntry records while it searches a tree of SourceNode children. Both roles use the single
 * delegate field: the AudioSink methods cast it to AudioSink, while addEntry casts it to
 * ArrayList, so the object the constructor stored decides which methods work. findSource and
 * recordEntry pass their results to addEntry, which appends to that list.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioFormat;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public abstract class ForwardingAudioSink implements AudioSink {
    public final Object delegate;

    /**
     * Creates its own delegate: kind 2 stores a bare Object, and any other kind stores an empty
     * ArrayList, which is the form addEntry needs.
     */
    public ForwardingAudioSink(byte kind) {
        switch (kind) {
            case 2:
                delegate = new Object();
                return;
            default:
                delegate = new ArrayList<>();
                return;
        }
    }

    /**
     * Uses the caller's delegate as given; for the forwarding methods it must be an AudioSink, or
     * each call throws ClassCastException.
     */
    public ForwardingAudioSink(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public long getPositionUs(boolean isStreamEnded) {
        // Each forwarding method casts the delegate on every call and returns its result
        // unchanged, and keeps no state here.
        return ((AudioSink) delegate).getPositionUs(isStreamEnded);
    }

    @Override
    public void play() {
        ((AudioSink) delegate).play();
    }

    @Override
    public void setAudioAttributes(AudioAttributes audioAttributes) {
        ((AudioSink) delegate).setAudioAttributes(audioAttributes);
    }

    @Override
    public void setListener(PlaybackListener2 listener) {
        ((AudioSink) delegate).setListener(listener);
    }

    @Override
    public void setStartPosition(long positionUs) {
        ((AudioSink) delegate).setStartPosition(positionUs);
    }

    @Override
    public void setMuted(boolean muted) {
        ((AudioSink) delegate).setMuted(muted);
    }

    @Override
    public void setAuxEffectInfo(AuxEffectInfo auxEffectInfo) {
        ((AudioSink) delegate).setAuxEffectInfo(auxEffectInfo);
    }

    @Override
    public void pause() {
        ((AudioSink) delegate).pause();
    }

    @Override
    public void setOutputCallback(OutputCallback outputCallback) {
        ((AudioSink) delegate).setOutputCallback(outputCallback);
    }

    // Adds an entry only when the key is the composition key.
    public void recordEntry(int index, Object key, SourceNode node, Object value) {
        if (!ObjectUtils.areEqual(key, CompositionKeys.isCompositionKey)) {
            return;
        }
        addEntry(index, node, null);
    }

    @Override
    public void release() {
        ((AudioSink) delegate).release();
    }

    @Override
    public PlaybackParameters getPlaybackParams() {
        return ((AudioSink) delegate).getPlaybackParams();
    }

    @Override
    public void setPlaybackParams(PlaybackParameters playbackParams) {
        ((AudioSink) delegate).setPlaybackParams(playbackParams);
    }

    @Override
    public boolean isEnded() {
        return ((AudioSink) delegate).isEnded();
    }

    // Searches the node tree for the target and records the path to it.
    public boolean findSource(int index, SourceNode node, Object target) {
        // Search rule: a node with no children list counts as found at once and is recorded with
        // the caller's index; otherwise its children are scanned in order and the first hit wins.
        ArrayList children = node.children;
        if (children == null) {
            addEntry(index, node, null);
            return true;
        }
        int size = children.size();
        for (int i = 0; i < size; i++) {
            Object child = children.get(i);
            // An anchor matches the target only by identity, not by equals.
            if (child instanceof SourceAnchor) {
                if (child == target) {
                    addEntry(0, node, child);
                    return true;
                }
            } else {
                // A child that is neither an anchor nor a node is reported and ends the whole
                // search with false, even if later siblings would match.
                if (!(child instanceof SourceNode)) {
                    Errors.reportUnexpected(child, "Unexpected child source info ");
                    return false;
                }
                // On a hit further down, this node is recorded after the deeper entries, so the
                // list runs from the innermost node outward. Example: root holds node A, which
                // holds anchor T; findSource(5, root, T) appends one entry for A and then one for
                // root, both with index 0, and returns true.
                if (findSource(index, (SourceNode) child, target)) {
                    addEntry(0, node, child);
                    return true;
                }
            }
        }
        // No child matched, so nothing is appended for this node.
        return false;
    }

    @Override
    public void start() {
        ((AudioSink) delegate).start();
    }

    @Override
    public void flush() {
        ((AudioSink) delegate).flush();
    }

    @Override
    public void disable() {
        ((AudioSink) delegate).disable();
    }

    /**
     * Appends a SourceEntry built from the index alone; the delegate must be the ArrayList created
     * by the byte constructor, or the cast throws.
     */
    public void addEntry(int index, SourceNode node, Object value) {
        SourceEntry entry = new SourceEntry(index, null, null);
        ((ArrayList) delegate).add(entry);
    }

    @Override
    public void setVolume(float volume) {
        ((AudioSink) delegate).setVolume(volume);
    }

    @Override
    public boolean supportsFormat(Format format) {
        return ((AudioSink) delegate).supportsFormat(format);
    }

    @Override
    public void setFormat(AudioFormat audioFormat) {
        ((AudioSink) delegate).setFormat(audioFormat);
    }

    @Override
    public void enable() {
        ((AudioSink) delegate).enable();
    }

    @Override
    public void stop() {
        ((AudioSink) delegate).stop();
    }

    @Override
    public boolean hasPendingData() {
        return ((AudioSink) delegate).hasPendingData();
    }

    @Override
    public OutputInfo getOutputInfo() {
        return ((AudioSink) delegate).getOutputInfo();
    }

    @Override
    public void setClock(Clock clock) {
        ((AudioSink) delegate).setClock(clock);
    }

    @Override
    public void reset() {
        ((AudioSink) delegate).reset();
    }

    @Override
    public void setAudioSessionId(int sessionId) {
        ((AudioSink) delegate).setAudioSessionId(sessionId);
    }

    @Override
    public void setPreferredDevice(AudioDeviceInfo preferredDevice) {
        ((AudioSink) delegate).setPreferredDevice(preferredDevice);
    }

    @Override
    public void setStreamType(int streamType) {
        ((AudioSink) delegate).setStreamType(streamType);
    }

    @Override
    public boolean isActive() {
        return ((AudioSink) delegate).isActive();
    }

    @Override
    public long getBufferSizeUs() {
        return ((AudioSink) delegate).getBufferSizeUs();
    }

    @Override
    public void configure(int sampleRateHz, int channelCount) {
        ((AudioSink) delegate).configure(sampleRateHz, channelCount);
    }

    @Override
    public int getFormatSupport(Format format) {
        return ((AudioSink) delegate).getFormatSupport(format);
    }

    @Override
    public SinkConfig getSinkConfig(Format format) {
        return ((AudioSink) delegate).getSinkConfig(format);
    }

    @Override
    public void setSessionId(int sessionId) {
        ((AudioSink) delegate).setSessionId(sessionId);
    }

    // The source-path hooks have no callers; a sink subclass leaves them as they are.
    public void onPrepare(NodeInfo arg0) {}

    public void onStart() {}

    public void onEnd() {}

    /**
     * Returns null, so a caller gets no child sink.
     */
    public ValueSink createChild(NodeInfo arg0) { return null; }

    public void onSourceUpdate(Channel arg0) {}

    @Override
    public void configure(InputFormat inputFormat) throws UnsupportedFormatException {
        ((AudioSink) delegate).configure(inputFormat);
    }

    @Override
    public void handleDiscontinuity() {
        ((AudioSink) delegate).handleDiscontinuity();
    }

    @Override
    public boolean writeBuffer(int encodedAccessUnitCount, long presentationTimeUs, ByteBuffer buffer) throws AudioSinkException {
        // Returns the delegate's answer for this buffer as it is; the buffer is passed through and
        // not kept here.
        return ((AudioSink) delegate).writeBuffer(encodedAccessUnitCount, presentationTimeUs, buffer);
    }

    @Override
    public void end() throws AudioSinkException {
        ((AudioSink) delegate).end();
    }

    @Override
    public long getBufferedPositionUs() {
        return ((AudioSink) delegate).getBufferedPositionUs();
    }

    @Override
    public void setCallback(SinkCallback callback) {
        ((AudioSink) delegate).setCallback(callback);
    }

    @Override
    public void close() {
        ((AudioSink) delegate).close();
    }
}
