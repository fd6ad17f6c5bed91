/*
 * Watches a player and reports a codec name, or an error reason, for the timeline window being
 * played. onPlayerError and onEvents each choose a track Format and an optional reason and pass
 * them to postUpdate. postUpdate resolves the current window uid and parks the report in
 * pendingUpdate while the player is not playing; otherwise it posts a ReportTask to the
 * main-thread handler. onEvents later replays a parked report once the same window plays. It also
 * clears all tracking when the timeline changes to one that shares no window uid with the previous
 * timeline.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class PlaybackTracker implements PlaybackListener {
    public final Player player;
    public final ValueSink eventSink;
    public final Handler handler;
    public final SelectionPolicy selector;

    public final LinkedHashSet knownUids;
    public final LinkedHashSet staleUids;
    /**
     * Scratch window passed to every getWindowUid lookup instead of allocating a new one.
     */
    public final TimelineWindow periodBuffer;
    /**
     * Uid of the last window a report was posted for; postUpdate skips a window equal to it, and a
     * timeline reset sets it back to null.
     */
    public Object currentWindowUid;

    /**
     * Report held while the player is not playing; onEvents drops it if the current window changes
     * and posts it once playback resumes on that window.
     */
    public PendingReport pendingUpdate;
    public boolean paused;
    public boolean released;
    public Integer lastIndex;
    public Timeline timeline;
    public ih1 cachedState;

    public PlaybackTracker(
            Player player,
            ValueSink eventSink,
            DefaultSelectionPolicy selector
    ) {
        // Binding the handler to the main looper makes ReportTask run on the main thread,
        // whichever thread calls postUpdate.
        Looper mainLooper = Looper.getMainLooper();
        Handler mainHandler = new Handler(mainLooper);
        this.player = player;
        this.eventSink = eventSink;
        this.handler = mainHandler;
        this.selector = selector;
        this.knownUids = new LinkedHashSet();
        this.staleUids = new LinkedHashSet();
        // Starting empty means no window of the first real timeline can match, so any state held
        // at that point is cleared.
        this.timeline = Timeline.EMPTY;
        this.cachedState = new TypedSupplier((byte) 23);
        this.periodBuffer = new TimelineWindow();
    }

    @Override
    public final void onPlayerError(PlaybackError error) {
        // Walks the cause chain from error through getCause and keeps the first element that
        // passes IS_AUDIO_ERROR, or null if none does.
        GeneratedSequence causes = SequenceUtil.generate(error, (kotlin.jvm.functions.Function1) cause -> ((Throwable) cause).getCause());
        SequenceFilter filter = SequenceFilter.IS_AUDIO_ERROR;
        FilteredIterator iterator = (FilteredIterator) new FilteredSequence(causes, filter, (byte) 1).iterator();
        boolean hasNext = iterator.hasNext();
        AudioError audioError = (AudioError) (!hasNext ? null : iterator.next());
        // An error with no matching cause is still reported when its errorCode is in this set; its
        // reason is then null.
        if (audioError == null && !Args.setOf(new Integer[]{4001, 4002, 3003, 4005, 4004}).contains(error.errorCode)) {
            return;
        }
        RendererError rendererError;
        if (error instanceof RendererError) {
            rendererError = (RendererError) error;
        } else {
            rendererError = null;
        }
        Format format;
        // Uses the format carried by a RendererError. Otherwise it falls back to the first track
        // of the first group of type 1, or to null when there is no such group.
        if (rendererError == null || (format = rendererError.format) == null) {
            java.util.List groups = player.getCurrentTracks().groups;
            int size = groups.size();
            int i = 0;
            Object candidate;
            // First track group of type 1
            do {
                if (i >= size) {
                    candidate = null;
                    break;
                }
                candidate = groups.get(i);
                i++;
            } while (((TrackGroupInfo) candidate).group.type != 1);
            TrackGroupInfo audioGroup = (TrackGroupInfo) candidate;
            if (audioGroup != null) {
                format = audioGroup.getTrackFormat(0);
            } else {
                format = null;
            }
        }
        // Reason is "channels" for an AudioChannelError cause, "decode" for any other matching
        // cause, and null when only the error code matched.
        postUpdate(format, audioError != null ? audioError instanceof AudioChannelError ? "channels" : "decode" : null);
    }

    @Override
    public final void onEvents(Player player, EventFlags events) {
        FlagSet flags = events.flags;

        // After release every event is ignored, including replay of a parked report.
        if (released) {
            return;
        }

        boolean stateChanged = flags.values.get(5);
        LinkedHashSet knownUids = this.knownUids;
        if (stateChanged && player.isPlaying()) {
            knownUids.clear();
            lastIndex = null;
        }

        if (flags.values.get(0)) {
            LinkedHashSet staleUids = this.staleUids;
            // The timeline comparison runs only when there is some tracking state that could be
            // cleared.
            if (!staleUids.isEmpty() || !knownUids.isEmpty() || currentWindowUid != null || pendingUpdate != null) {
                TimelineWindow window = new TimelineWindow();
                // Collects the uids of the previous timeline into a set, before this.timeline is
                // replaced below.
                kotlin.ranges.IntRange range = Checks.until(0, timeline.getWindowCount());
                ArrayList uids = new ArrayList<>(CollectionUtil.sizeOrDefault(range, 10));
                Iterator iterator = range.iterator();
                while (true) {
                    kotlin.collections.IntIterator indices = (kotlin.collections.IntIterator) iterator;
                    if (!indices.hasNext()) {
                        break;
                    }
                    int index = indices.nextInt();
                    uids.add(timeline.getWindow(index, window, 0L).uid);
                }
                HashSet currentUids = new HashSet<>(MapUtil.capacity(CollectionUtil.sizeOrDefault(uids, 12)));
                ListUtil.addAllTo(uids, currentUids);
                kotlin.ranges.IntRange newRange = Checks.until(0, player.getCurrentTimeline().getWindowCount());

                // Tracking is reset unless the new timeline has a window missing from the old one
                keepState:
                {
                    clearState:
                    {
                        // Scans the new timeline's windows in order; the first uid found in the
                        // old set keeps all state. If none matches, including a new timeline with
                        // no windows, control falls through to the reset. Example: old {A, B} and
                        // new {C, B}: C misses, B matches, so state is kept; with new {C} alone,
                        // state is cleared.
                        if (!((Object) newRange instanceof Collection) || !((Collection) (Object) newRange).isEmpty()) {
                            Iterator newIterator = newRange.iterator();
                            kotlin.collections.IntIterator newIndices;
                            do {
                                newIndices = (kotlin.collections.IntIterator) newIterator;
                                if (!newIndices.hasNext()) {
                                    break clearState;
                                }
                            } while (!ListUtil.contains(currentUids, getWindowUid(newIndices.nextInt())));
                            break keepState;
                        }
                    }

                    currentWindowUid = null;
                    pendingUpdate = null;
                    staleUids.clear();
                    knownUids.clear();
                    lastIndex = null;
                }
            }

            // Replaced only after the comparison, because the comparison reads the old timeline.
            timeline = player.getCurrentTimeline();
        }

        PendingReport pending = pendingUpdate;

        if (pending != null) {
            // A parked report belongs to one window. It is dropped if the player has moved to
            // another window. If the player is still on that window and now playing, the report is
            // posted and this event ends here. Otherwise it stays parked.
            if (!pending.uid.equals(getWindowUid(this.player.getCurrentMediaItemIndex()))) {
                pendingUpdate = null;
            } else if (player.isPlaying()) {
                pendingUpdate = null;
                postUpdate(pending.format, pending.reason);
                return;
            }
        }

        // Track-based reporting runs only when the player has no error.
        if (player.getPlayerError() == null) {
            java.util.List groups = player.getCurrentTracks().groups;
            ArrayList audioGroups = new ArrayList<>();
            int size = groups.size();
            int i = 0;
            while (i < size) {
                Object entry = groups.get(i);
                i++;
                if (((TrackGroupInfo) entry).group.type == 1) {
                    audioGroups.add(entry);
                }
            }

            // Finding any selected track in a type 1 group ends handling without a report; with
            // playWhenReady and playback state 3, tracking is cleared first. Both branches return,
            // so only the first selected track found matters.
            if (!audioGroups.isEmpty()) {
                int count = audioGroups.size();
                int j = 0;
                while (j < count) {
                    Object entry = audioGroups.get(j);
                    j++;
                    boolean[] selected = ((TrackGroupInfo) entry).trackSelected;
                    int length = selected.length;
                    for (int k = 0; k < length; k++) {
                        if (selected[k]) {
                            if (player.getPlayWhenReady() && player.getPlaybackState() == 3) {
                                knownUids.clear();
                                lastIndex = null;
                                return;
                            }

                            return;
                        }
                    }
                }
            }

            // With no selected track, takes the first track of the first type 1 group, if there is
            // one.
            TrackGroupInfo firstGroup = (TrackGroupInfo) ListUtil.firstOrNull(audioGroups);
            Format format = firstGroup != null
                    ? firstGroup.getTrackFormat(0)
                    : null;

            // Reports when a format was found. It also reports with a null format when playback
            // state is 3 and the track list is not empty.
            if (format != null || player.getPlaybackState() == 3 && !player.getCurrentTracks().groups.isEmpty()) {
                postUpdate(format, null);
                return;
            }
        }
    }

    public final void postUpdate(Format trackFormat, String error) {
        Player player = this.player;
        // A null uid means the current index lies outside the timeline; nothing is then reported
        // or parked.
        Object uid = getWindowUid(player.getCurrentMediaItemIndex());
        if (uid != null) {
            if (!player.isPlaying()) {
                // Overwrites any earlier parked report; onEvents replays it once playback resumes.
                pendingUpdate = new PendingReport(uid, trackFormat, error);
                return;
            }
            // A window is reported at most once until currentWindowUid changes or is reset, and
            // nothing is posted after release.
            if (!ObjectUtils.areEqual(currentWindowUid, uid) && !released) {
                currentWindowUid = uid;
                String mimeType;
                // Mime type comes from the track's sampleMimeType, else from the current media
                // item's localConfiguration, else stays null.
                if (trackFormat == null || (mimeType = trackFormat.sampleMimeType) == null) {
                    MediaItem mediaItem = player.getCurrentMediaItem();
                    if (mediaItem != null) {
                        LocalConfiguration properties = mediaItem.localConfiguration;
                        if (properties != null) {
                            mimeType = properties.mimeType;
                        } else {
                            mimeType = null;
                        }
                    } else {
                        mimeType = null;
                    }
                }

                // "audio/mp4", "audio/x-m4a" and a missing mime type all map to "?"; any other
                // value goes through AudioFormats.toCodecName.
                String codecName = Args.setOf(new String[]{"audio/mp4", "audio/x-m4a", null}).contains(mimeType)
                        ? "?"
                        : AudioFormats.toCodecName(mimeType);
                ReportTask task = new ReportTask(this, uid, error, codecName);
                handler.post(task);
            }
        }
    }

    /**
     * Returns the uid of the window at index in the player's current timeline, or null when index
     * is negative or not below the window count.
     */
    public final Object getWindowUid(int index) {
        if (index >= 0) {
            Player player = this.player;
            if (index < player.getCurrentTimeline().getWindowCount()) {
                Object uid = player.getCurrentTimeline().getWindow(index, periodBuffer, 0L).uid;
                return uid;
            }
        }

        return null;
    }
}
