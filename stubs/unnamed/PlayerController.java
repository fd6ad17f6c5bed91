// Stand-in for Media3's ExoPlayer: a working player. It holds the queue and the current index,
// advances the position with SystemClock while playing (so Robolectric's clock drives it), moves
// on at the end of each item by repeat and shuffle mode, can pause at the end of each item, and
// tells its listeners about every change in Media3's order, ending each batch with onEvents. A
// duration comes from the item's metadata; an item without one plays until moved on. The renderers
// it is built with run on its playback thread: the ready item's file is read (FileSampleStream) and
// its samples go to the first renderer that supports its format; a file it can't read plays on
// against the clock alone.
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseBooleanArray;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class PlayerController implements Player {
    private static final long MAX_SEEK_TO_PREVIOUS_POSITION_MS = 3000L;

    private final Handler handler;
    private final Random random = new Random();
    private final CopyOnWriteArrayList<PlaybackListener> listeners = new CopyOnWriteArrayList<>();
    private final ArrayDeque<Consumer<PlaybackListener>> pendingEvents = new ArrayDeque<>();
    private SparseBooleanArray pendingFlags = new SparseBooleanArray();
    private boolean flushing;
    private final Runnable itemEndCheck = this::onItemEnd;

    private final List<MediaItem> items = new ArrayList<>();
    private final List<Object> uids = new ArrayList<>();
    private final List<Object> shuffledUids = new ArrayList<>();
    private Timeline timeline = Timeline.EMPTY;
    private int currentIndex;
    private long positionMs;
    private long positionRealtimeMs;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private PlaybackError playerError;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean shuffleModeEnabled;
    private float volume = 1f;
    /**
     * Starts at 0 and changes only through setAudioSessionId, while ExoPlayer generates a session
     * id of its own when it is built.
     */
    private int audioSessionId;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private boolean pauseAtEndOfMediaItems;
    private boolean pausedAtItemEnd;
    private Tracks tracks = Tracks.EMPTY;
    private boolean released;
    private final Context context;

    // Renderers: the fields below playbackHandler are the playback thread's.
    private final BaseRenderer[] renderers;
    private final HandlerThread playbackThread;
    private final Handler playbackHandler;
    private final Runnable renderWork = this::doSomeWork;
    private int positionResets;
    private Object loadedUid;
    private int loadedResets;
    private BaseRenderer enabledRenderer;

    public PlayerController(Context context, BaseRenderer... renderers) {
        this.context = context;
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : context.getMainLooper());
        this.renderers = renderers;
        this.playbackThread = renderers.length == 0 ? null : new HandlerThread("ExoPlayer:Playback");
        if (playbackThread != null) playbackThread.start();
        this.playbackHandler = playbackThread == null ? null : new Handler(playbackThread.getLooper());
        OutputCallback playerId = new OutputCallback("PlayerController");
        for (int i = 0; i < renderers.length; i++) renderers[i].init(i, playerId, Clock.DEFAULT);
    }

    // Listeners and events

    @Override
    public void addListener(PlaybackListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(PlaybackListener listener) {
        listeners.remove(listener);
    }

    private void queue(int flag, Consumer<PlaybackListener> event) {
        if (flag >= 0) pendingFlags.put(flag, true);
        pendingEvents.add(event);
    }

    /** Delivers the queued callbacks to every listener in order, then one onEvents per listener. */
    private void flush() {
        if (flushing) return;
        flushing = true;
        try {
            while (!pendingEvents.isEmpty() || pendingFlags.size() > 0) {
                while (!pendingEvents.isEmpty()) {
                    Consumer<PlaybackListener> event = pendingEvents.poll();
                    for (PlaybackListener listener : listeners) event.accept(listener);
                }
                if (pendingFlags.size() > 0) {
                    EventFlags events = new EventFlags(new FlagSet(pendingFlags));
                    pendingFlags = new SparseBooleanArray();
                    for (PlaybackListener listener : listeners) listener.onEvents(this, events);
                }
            }
        } finally {
            flushing = false;
        }
    }

    /** State before a change, so that commit can report what differs afterwards. */
    private final class Snapshot {
        final Object uid = currentUid();
        final int state = playbackState;
        final boolean playing = isPlaying();
        final boolean whenReady = playWhenReady;
        final PlaybackError error = playerError;
        final Tracks oldTracks = tracks;
        final ItemMetadata metadata = currentMetadata();
        final PositionInfo position = positionInfo();
        final boolean hadItems = !items.isEmpty();
    }

    /**
     * Queues the events for what changed since before, in Media3's order, and delivers them.
     * timelineChanged marks a queue edit; discontinuityReason is -1 when the position only moved on
     * with playback; transitionReason is used when the current item changed.
     */
    private void commit(Snapshot before, boolean timelineChanged, int discontinuityReason,
            int transitionReason, int playWhenReadyReason) {
        if (timelineChanged) {
            Timeline current = timeline;
            queue(EVENT_TIMELINE_CHANGED, l -> l.onTimelineChanged(current, TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED));
        }
        boolean itemChanged = !Objects.equals(before.uid, currentUid());
        if (itemChanged && discontinuityReason == -1 && before.hadItems) {
            discontinuityReason = DISCONTINUITY_REASON_REMOVE;
        }
        if (discontinuityReason != -1) {
            int reason = discontinuityReason;
            PositionInfo oldPosition = before.position;
            PositionInfo newPosition = positionInfo();
            queue(EVENT_POSITION_DISCONTINUITY, l -> l.onDiscontinuityReason(reason));
            queue(EVENT_POSITION_DISCONTINUITY, l -> l.onPositionDiscontinuity(reason, oldPosition, newPosition));
        }
        if (itemChanged) {
            MediaItem item = getCurrentMediaItem();
            queue(EVENT_MEDIA_ITEM_TRANSITION, l -> l.onMediaItemTransition(transitionReason, item));
        }
        if (before.error != playerError) {
            PlaybackError error = playerError;
            queue(EVENT_PLAYER_ERROR, l -> l.onPlayerErrorChanged(error));
            if (error != null) queue(EVENT_PLAYER_ERROR, l -> l.onPlayerError(error));
        }
        updateTracks();
        if (before.oldTracks != tracks) {
            Tracks current = tracks;
            queue(EVENT_TRACKS_CHANGED, l -> l.onTracksChanged(current));
        }
        ItemMetadata metadata = currentMetadata();
        if (!before.metadata.equals(metadata)) {
            queue(EVENT_MEDIA_METADATA_CHANGED, l -> l.onMediaMetadataChanged(metadata));
        }
        // Only IDLE, READY and ENDED are ever set and no loading event is ever queued, while
        // ExoPlayer passes through STATE_BUFFERING as it loads and reports onIsLoadingChanged.
        int state = playbackState;
        boolean whenReady = playWhenReady;
        if (before.state != state || before.whenReady != whenReady) {
            queue(-1, l -> l.onPlayerStateChanged(state, whenReady));
        }
        if (before.state != state) {
            queue(EVENT_PLAYBACK_STATE_CHANGED, l -> l.onPlaybackStateChanged(state));
        }
        if (before.whenReady != whenReady) {
            queue(EVENT_PLAY_WHEN_READY_CHANGED, l -> l.onPlayWhenReadyChanged(playWhenReadyReason, whenReady));
        }
        boolean playing = isPlaying();
        if (before.playing != playing) {
            queue(EVENT_IS_PLAYING_CHANGED, l -> l.onIsPlayingChanged(playing));
        }
        scheduleItemEnd();
        flush();
        syncRenderers();
    }

    // Queue

    private Object currentUid() {
        return items.isEmpty() ? null : uids.get(currentIndex);
    }

    private ItemMetadata currentMetadata() {
        return items.isEmpty() ? ItemMetadata.EMPTY : items.get(currentIndex).mediaMetadata;
    }

    private PositionInfo positionInfo() {
        Object uid = currentUid();
        long position = getCurrentPosition();
        return new PositionInfo(uid, currentIndex, getCurrentMediaItem(), uid, currentIndex, position, position);
    }

    private void rebuildTimeline() {
        int[] order = new int[shuffledUids.size()];
        for (int i = 0; i < order.length; i++) order[i] = uids.indexOf(shuffledUids.get(i));
        timeline = new Timeline(new ArrayList<>(items), new ArrayList<>(uids), order);
    }

    private void insertItems(int index, List<MediaItem> mediaItems) {
        for (int i = 0; i < mediaItems.size(); i++) {
            Object uid = new Object();
            items.add(index + i, mediaItems.get(i));
            uids.add(index + i, uid);
            shuffledUids.add(random.nextInt(shuffledUids.size() + 1), uid);
        }
    }

    private void removeItems(int fromIndex, int toIndex) {
        for (int i = toIndex - 1; i >= fromIndex; i--) {
            items.remove(i);
            shuffledUids.remove(uids.remove(i));
        }
    }

    /** After a queue edit: the current item follows its uid, or the item that took its place. */
    private void relocateCurrent(Object oldUid, int fallbackIndex) {
        int index = oldUid == null ? -1 : uids.indexOf(oldUid);
        if (index >= 0) {
            currentIndex = index;
            return;
        }
        resetPosition(0L);
        pausedAtItemEnd = false;
        if (items.isEmpty()) {
            currentIndex = 0;
        } else if (fallbackIndex < items.size()) {
            currentIndex = Math.max(fallbackIndex, 0);
            return;
        } else {
            currentIndex = items.size() - 1;
        }
        if (oldUid != null && playbackState != STATE_IDLE) playbackState = STATE_ENDED;
    }

    @Override
    public Timeline getCurrentTimeline() {
        return timeline;
    }

    @Override
    public int getMediaItemCount() {
        return items.size();
    }

    @Override
    public MediaItem getMediaItemAt(int index) {
        return items.get(index);
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        return items.isEmpty() ? null : items.get(currentIndex);
    }

    @Override
    public int getCurrentMediaItemIndex() {
        return currentIndex;
    }

    private int navigationRepeatMode() {
        return repeatMode == REPEAT_MODE_ONE ? REPEAT_MODE_OFF : repeatMode;
    }

    @Override
    public int getNextMediaItemIndex() {
        return items.isEmpty() ? -1 : timeline.getNextWindowIndex(currentIndex, navigationRepeatMode(), shuffleModeEnabled);
    }

    @Override
    public int getPreviousMediaItemIndex() {
        return items.isEmpty() ? -1 : timeline.getPreviousWindowIndex(currentIndex, navigationRepeatMode(), shuffleModeEnabled);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        setMediaItems(Collections.singletonList(mediaItem), 0, 0L);
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems) {
        setMediaItems(mediaItems, 0, 0L);
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
        Snapshot before = new Snapshot();
        items.clear();
        uids.clear();
        shuffledUids.clear();
        insertItems(0, mediaItems);
        rebuildTimeline();
        // An out-of-range startIndex is clamped here, while ExoPlayer throws
        // IllegalSeekPositionException when it lies past the end of a non-empty list.
        currentIndex = items.isEmpty() ? 0 : Math.min(Math.max(startIndex, 0), items.size() - 1);
        resetPosition(Math.max(startPositionMs, 0L));
        pausedAtItemEnd = false;
        if (playbackState != STATE_IDLE) playbackState = items.isEmpty() ? STATE_ENDED : STATE_READY;
        commit(before, true, -1, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
    }

    @Override
    public void addMediaItem(MediaItem mediaItem) {
        addMediaItems(items.size(), Collections.singletonList(mediaItem));
    }

    @Override
    public void addMediaItems(int index, List<MediaItem> mediaItems) {
        Snapshot before = new Snapshot();
        Object oldUid = currentUid();
        rebase();
        // A negative index is taken as 0 here, while ExoPlayer rejects it with
        // IllegalArgumentException; an index past the end appends in both.
        insertItems(Math.min(Math.max(index, 0), items.size()), mediaItems);
        rebuildTimeline();
        relocateCurrent(oldUid, 0);
        if (oldUid == null && playbackState == STATE_ENDED && !items.isEmpty()) playbackState = STATE_READY;
        commit(before, true, -1, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
    }

    @Override
    public void removeMediaItem(int index) {
        removeMediaItems(index, index + 1);
    }

    @Override
    public void removeMediaItems(int fromIndex, int toIndex) {
        toIndex = Math.min(toIndex, items.size());
        // A bad range returns silently here, while ExoPlayer throws IllegalArgumentException for a
        // negative fromIndex or a toIndex below it and returns only when the range is empty.
        if (fromIndex < 0 || fromIndex >= toIndex) return;
        Snapshot before = new Snapshot();
        Object oldUid = currentUid();
        rebase();
        removeItems(fromIndex, toIndex);
        rebuildTimeline();
        relocateCurrent(oldUid, fromIndex);
        commit(before, true, -1, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
    }

    @Override
    public void moveMediaItem(int currentIndex, int newIndex) {
        moveMediaItems(currentIndex, currentIndex + 1, newIndex);
    }

    @Override
    public void moveMediaItems(int fromIndex, int toIndex, int newIndex) {
        toIndex = Math.min(toIndex, items.size());
        if (fromIndex < 0 || fromIndex >= toIndex || fromIndex == newIndex) return;
        Snapshot before = new Snapshot();
        Object oldUid = currentUid();
        List<MediaItem> movedItems = new ArrayList<>(items.subList(fromIndex, toIndex));
        List<Object> movedUids = new ArrayList<>(uids.subList(fromIndex, toIndex));
        items.subList(fromIndex, toIndex).clear();
        uids.subList(fromIndex, toIndex).clear();
        int target = Math.min(newIndex, items.size());
        items.addAll(target, movedItems);
        uids.addAll(target, movedUids);
        rebuildTimeline();
        relocateCurrent(oldUid, 0);
        commit(before, true, -1, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
    }

    /**
     * An item loading from the same place is updated in place and keeps playing; any other item
     * takes the old one's slot as a new entry.
     */
    @Override
    public void replaceMediaItem(int index, MediaItem mediaItem) {
        if (index < 0 || index >= items.size()) return;
        if (!Objects.equals(items.get(index).localConfiguration, mediaItem.localConfiguration)) {
            Snapshot before = new Snapshot();
            Object oldUid = currentUid();
            rebase();
            removeItems(index, index + 1);
            insertItems(index, Collections.singletonList(mediaItem));
            rebuildTimeline();
            relocateCurrent(oldUid, index);
            commit(before, true, -1, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
            return;
        }
        Snapshot before = new Snapshot();
        rebase();
        items.set(index, mediaItem);
        rebuildTimeline();
        commit(before, true, -1, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
    }

    @Override
    public void clearMediaItems() {
        removeMediaItems(0, items.size());
    }

    // Transport

    @Override
    public void prepare() {
        if (playbackState != STATE_IDLE) return;
        Snapshot before = new Snapshot();
        rebase();
        playerError = null;
        // Goes straight to READY, or ENDED for an empty queue, while ExoPlayer enters
        // STATE_BUFFERING first and reaches READY only once its renderers are ready.
        playbackState = items.isEmpty() ? STATE_ENDED : STATE_READY;
        commit(before, false, -1, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
    }

    private void setPlayWhenReady(boolean playWhenReady, int reason) {
        if (this.playWhenReady == playWhenReady) return;
        Snapshot before = new Snapshot();
        rebase();
        this.playWhenReady = playWhenReady;
        commit(before, false, -1, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED, reason);
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public int getPlaybackSuppressionReason() {
        // Always 0 here, while ExoPlayer reports a suppression reason, such as a transient loss of
        // audio focus, when it handles audio focus.
        return 0;
    }

    @Override
    public PlaybackError getPlayerError() {
        return playerError;
    }

    /** Stops and keeps the queue; prepare() starts it again. */
    @Override
    public void stop() {
        if (playbackState == STATE_IDLE) return;
        Snapshot before = new Snapshot();
        rebase();
        playbackState = STATE_IDLE;
        playerError = null;
        commit(before, false, -1, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
    }

    @Override
    public void release() {
        if (released) return;
        rebase();
        released = true;
        playbackState = STATE_IDLE;
        handler.removeCallbacks(itemEndCheck);
        listeners.clear();
        // as ExoPlayer, release waits (a while) for the playback thread to let its renderers go
        if (playbackHandler != null) {
            playbackHandler.post(this::disableRenderer);
            playbackThread.quitSafely();
            try {
                playbackThread.join(1000L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public boolean getPauseAtEndOfMediaItems() {
        return pauseAtEndOfMediaItems;
    }

    public void setPauseAtEndOfMediaItems(boolean pauseAtEndOfMediaItems) {
        this.pauseAtEndOfMediaItems = pauseAtEndOfMediaItems;
    }

    // Position

    /** A jump of the position: the renderers start over from it. */
    private void resetPosition(long position) {
        positionMs = position;
        positionRealtimeMs = SystemClock.elapsedRealtime();
        positionResets++;
    }

    /** Fixes the position reached so far as the new starting point. */
    private void rebase() {
        positionMs = getCurrentPosition();
        positionRealtimeMs = SystemClock.elapsedRealtime();
    }

    @Override
    public long getDuration() {
        MediaItem item = getCurrentMediaItem();
        Long durationMs = item == null ? null : item.mediaMetadata.durationMs;
        return durationMs != null && durationMs > 0L ? durationMs : TIME_UNSET;
    }

    @Override
    public long getCurrentPosition() {
        long position = positionMs;
        if (isPlaying()) {
            position += (long) ((SystemClock.elapsedRealtime() - positionRealtimeMs) * playbackParameters.speed);
        }
        long duration = getDuration();
        return duration != TIME_UNSET ? Math.min(position, duration) : position;
    }

    private void scheduleItemEnd() {
        handler.removeCallbacks(itemEndCheck);
        long duration = getDuration();
        if (released || !isPlaying() || duration == TIME_UNSET) return;
        long remainingMs = (long) Math.ceil((duration - getCurrentPosition()) / playbackParameters.speed);
        handler.postDelayed(itemEndCheck, Math.max(remainingMs, 0L));
    }

    /** The current item played to its end: pause there, repeat it, move on, or end. */
    private void onItemEnd() {
        if (released || !isPlaying()) return;
        long duration = getDuration();
        if (duration == TIME_UNSET || getCurrentPosition() < duration) {
            scheduleItemEnd();
            return;
        }
        if (pauseAtEndOfMediaItems && !pausedAtItemEnd) {
            pausedAtItemEnd = true;
            setPlayWhenReady(false, PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM);
            return;
        }
        int next = timeline.getNextWindowIndex(currentIndex, repeatMode, shuffleModeEnabled);
        Snapshot before = new Snapshot();
        rebase();
        pausedAtItemEnd = false;
        if (next == -1) {
            playbackState = STATE_ENDED;
            commit(before, false, -1, MEDIA_ITEM_TRANSITION_REASON_AUTO, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
            return;
        }
        int reason = next == currentIndex ? MEDIA_ITEM_TRANSITION_REASON_REPEAT : MEDIA_ITEM_TRANSITION_REASON_AUTO;
        currentIndex = next;
        resetPosition(0L);
        if (reason == MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
            MediaItem item = getCurrentMediaItem();
            queue(EVENT_POSITION_DISCONTINUITY, l -> l.onDiscontinuityReason(DISCONTINUITY_REASON_AUTO_TRANSITION));
            PositionInfo newPosition = positionInfo();
            queue(EVENT_POSITION_DISCONTINUITY, l -> l.onPositionDiscontinuity(DISCONTINUITY_REASON_AUTO_TRANSITION, before.position, newPosition));
            queue(EVENT_MEDIA_ITEM_TRANSITION, l -> l.onMediaItemTransition(MEDIA_ITEM_TRANSITION_REASON_REPEAT, item));
            commit(before, false, -1, reason, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
            return;
        }
        commit(before, false, DISCONTINUITY_REASON_AUTO_TRANSITION, reason, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(currentIndex, positionMs);
    }

    @Override
    public void seekTo(int mediaItemIndex, long positionMs) {
        // A negative index returns silently here, while ExoPlayer throws IllegalArgumentException
        // for it; both ignore an index past the end of a non-empty queue.
        if (mediaItemIndex < 0 || (!items.isEmpty() && mediaItemIndex >= items.size())) return;
        Snapshot before = new Snapshot();
        currentIndex = items.isEmpty() ? 0 : mediaItemIndex;
        resetPosition(Math.max(positionMs == TIME_UNSET ? 0L : positionMs, 0L));
        pausedAtItemEnd = false;
        // Goes from ENDED back to READY at once, with no STATE_BUFFERING in between as ExoPlayer
        // has.
        if (playbackState == STATE_ENDED && !items.isEmpty()) playbackState = STATE_READY;
        commit(before, false, DISCONTINUITY_REASON_SEEK, MEDIA_ITEM_TRANSITION_REASON_SEEK, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
    }

    @Override
    public void seekToNext() {
        int next = getNextMediaItemIndex();
        if (next != -1) seekTo(next, 0L);
    }

    @Override
    public void seekToPrevious() {
        int previous = getPreviousMediaItemIndex();
        if (previous != -1 && getCurrentPosition() <= MAX_SEEK_TO_PREVIOUS_POSITION_MS) {
            seekTo(previous, 0L);
        } else {
            seekTo(0L);
        }
    }

    // Modes and settings

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        if (this.repeatMode == repeatMode) return;
        this.repeatMode = repeatMode;
        queue(EVENT_REPEAT_MODE_CHANGED, l -> l.onRepeatModeChanged(repeatMode));
        flush();
    }

    @Override
    public boolean getShuffleModeEnabled() {
        return shuffleModeEnabled;
    }

    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
        if (this.shuffleModeEnabled == shuffleModeEnabled) return;
        this.shuffleModeEnabled = shuffleModeEnabled;
        queue(EVENT_SHUFFLE_MODE_ENABLED_CHANGED, l -> l.onShuffleModeEnabledChanged(shuffleModeEnabled));
        flush();
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void setVolume(float volume) {
        float clamped = Math.max(0f, Math.min(volume, 1f));
        if (this.volume == clamped) return;
        this.volume = clamped;
        sendToRenderers(2, clamped);
        queue(EVENT_VOLUME_CHANGED, l -> l.onVolumeChanged(clamped));
        flush();
    }

    /** ExoPlayer's audio session: setting another one tells the listeners (onAudioSessionIdChanged). */
    public int getAudioSessionId() {
        return audioSessionId;
    }

    public void setAudioSessionId(int audioSessionId) {
        if (this.audioSessionId == audioSessionId) return;
        // Only stores the id and tells the listeners, while ExoPlayer also hands it to its
        // renderers and generates a fresh id when given C.AUDIO_SESSION_ID_UNSET.
        this.audioSessionId = audioSessionId;
        queue(EVENT_AUDIO_SESSION_ID, l -> l.onAudioSessionIdChanged(audioSessionId));
        flush();
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters parameters) {
        if (playbackParameters.equals(parameters)) return;
        rebase();
        playbackParameters = parameters;
        queue(EVENT_PLAYBACK_PARAMETERS_CHANGED, l -> l.onPlaybackParametersChanged(parameters));
        scheduleItemEnd();
        flush();
    }

    // Tracks

    @Override
    public Tracks getCurrentTracks() {
        return tracks;
    }

    /** While prepared, the current item has one selected audio track of its mime type and its file's tags. */
    private void updateTracks() {
        MediaItem item = getCurrentMediaItem();
        if (playbackState == STATE_IDLE || item == null) {
            tracks = Tracks.EMPTY;
            return;
        }
        String mimeType = item.localConfiguration != null ? item.localConfiguration.mimeType : null;
        if (!tracks.groups.isEmpty()) {
            Format current = tracks.groups.get(0).getTrackFormat(0);
            if (Objects.equals(current.id, item.mediaId) && Objects.equals(current.sampleMimeType, mimeType)) return;
        }
        FormatBuilder builder = new FormatBuilder();
        builder.id = item.mediaId;
        builder.sampleMimeType = mimeType;
        // as ExoPlayer's extractor: the file's tags (ID3, Vorbis comments) ride on the format
        if (item.localConfiguration != null) FileTagReader.read(context, item.localConfiguration.uri, builder);
        TrackGroup group = new TrackGroup(1, new Format(builder));
        tracks = new Tracks(Collections.singletonList(new TrackGroupInfo(group, new boolean[] {true})));
    }

    // Renderers

    /** Hands the playback thread the ready item, its file and prepared format, and the play state. */
    private void syncRenderers() {
        if (playbackHandler == null || released) return;
        MediaItem item = playbackState == STATE_READY ? getCurrentMediaItem() : null;
        Object uid = item != null && item.localConfiguration != null ? currentUid() : null;
        Uri uri = uid == null ? null : item.localConfiguration.uri;
        Format header = uid == null || tracks.groups.isEmpty() ? null : tracks.groups.get(0).getTrackFormat(0);
        int resets = positionResets;
        long positionUs = getCurrentPosition() * 1000L;
        boolean playing = isPlaying();
        playbackHandler.post(() -> updateRenderers(uid, uri, header, resets, positionUs, playing));
    }

    /** Playback thread: a new item or position enables the renderer for its file; then start, stop and render. */
    private void updateRenderers(Object uid, Uri uri, Format header, int resets, long positionUs, boolean playing) {
        try {
            if (!Objects.equals(uid, loadedUid) || resets != loadedResets) {
                disableRenderer();
                loadedUid = uid;
                loadedResets = resets;
                FileSampleStream stream = uid == null ? null : FileSampleStream.open(context, uri, header, positionUs);
                for (int i = 0; stream != null && i < renderers.length && enabledRenderer == null; i++) {
                    if (renderers[i].supportsFormat(stream.format) != 4) continue;
                    enabledRenderer = renderers[i];
                    enabledRenderer.enable(CountFlag.NONE, new Format[] {stream.format}, stream, positionUs, 0L, null);
                    enabledRenderer.setCurrentStreamFinal();
                }
            }
            if (enabledRenderer == null) return;
            if (playing && enabledRenderer.state == 1) enabledRenderer.start();
            if (!playing && enabledRenderer.state == 2) enabledRenderer.stop();
            playbackHandler.removeCallbacks(renderWork);
            playbackHandler.post(renderWork);
        } catch (RendererError e) {
            onRendererError(e);
        }
    }

    /** Playback thread: one render pass every 10 ms until the renderer has played its stream out. */
    private void doSomeWork() {
        BaseRenderer renderer = enabledRenderer;
        if (renderer == null || renderer.isEnded()) return;
        try {
            MediaClock clock = renderer.getMediaClock();
            // A renderer without a MediaClock is always rendered at position 0 here, while
            // ExoPlayer falls back to its own standalone clock.
            renderer.render(clock != null ? clock.getPositionUs() : 0L, SystemClock.elapsedRealtime() * 1000L);
            // Passes repeat every 10 ms even while paused, while ExoPlayer keeps that rate only
            // while playing and slows to 1000 ms when ready but paused.
            playbackHandler.postDelayed(renderWork, 10L);
        } catch (RendererError e) {
            onRendererError(e);
        }
    }

    private void disableRenderer() {
        BaseRenderer renderer = enabledRenderer;
        enabledRenderer = null;
        playbackHandler.removeCallbacks(renderWork);
        if (renderer == null) return;
        if (renderer.state == 2) renderer.stop();
        renderer.disable();
    }

    /** Playback thread: as ExoPlayer, a renderer's failure stops the player with that error. */
    private void onRendererError(RendererError error) {
        disableRenderer();
        handler.post(() -> {
            if (released) return;
            Snapshot before = new Snapshot();
            rebase();
            playerError = error;
            playbackState = STATE_IDLE;
            commit(before, false, -1, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
        });
    }

    /** A message to every renderer (2: volume), on the playback thread. */
    private void sendToRenderers(int messageType, Object message) {
        if (playbackHandler == null) return;
        playbackHandler.post(() -> {
            try {
                for (BaseRenderer renderer : renderers) renderer.handleMessage(messageType, message);
            } catch (RendererError e) {
                onRendererError(e);
            }
        });
    }
}
