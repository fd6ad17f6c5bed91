/*
 * Forwards player events to the playback service. States 1 and 4 and any error dispatch commands;
 * play-state and metadata changes relaunch the widget coroutine, and play-state changes also
 * replace or cancel the progress job, post a volume flag task and save state. Session id changes
 * reach the effects handler, timeline changes track whether items were present, and an
 * end-of-track sleep timer may be cancelled. On track changes every selected audio track's
 * metadata is scanned for lyrics and the chosen result is published to LyricsStore.state with the
 * current media id.
 */
package unnamed;

import android.os.Handler;

import dev.bones.player.playback.PlaybackService;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;

public final class PlaybackEventHandler implements PlaybackListener {
    public final PlaybackService service;
    public final Player player;

    public PlaybackEventHandler(Player player, PlaybackService service) {
        this.service = service;
        this.player = player;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // States 1 and 4 each dispatch command 25 to the service; no other state sends anything.
        if (playbackState == 1 || playbackState == 4) {
            service.dispatch(new PlaybackCommand((byte) 25));
        }
        if (playbackState == 3) {
            Long durationMs = player.getDuration();
            // -9223372036854775807 is Long.MIN_VALUE + 1; a duration equal to it is mapped to null
            // before the check.
            if ((durationMs == -9223372036854775807L ? null : durationMs) != null) {
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackError error) {
        // Every error, whatever its content, dispatches command 26.
        service.dispatch(new PlaybackCommand((byte) 26));
    }

    @Override
    public final void onTracksChanged(Tracks metadata) {
        PlaybackService service = this.service;
        Player player = this.player;
        // Player state is refreshed on the service before the lyrics scan starts.
        service.refreshPlayerState(player);
        kotlinx.coroutines.flow.MutableStateFlow lyricsState = LyricsStore.state;
        MediaItem currentItem = player.getCurrentMediaItem();
        // The id is taken now, so the published lyrics are tagged with the item current when the
        // tracks changed; it is null when no item is current.
        String mediaId = currentItem != null ? currentItem.mediaId : null;
        java.util.List groups = metadata.groups;

        // Keep only the audio track groups
        ArrayList audioGroups = new ArrayList<>();
        int groupCount = groups.size();
        int groupIndex = 0;
        while (groupIndex < groupCount) {
            Object group = groups.get(groupIndex);
            groupIndex++;
            if (((TrackGroupInfo) group).group.type == 1) {
                audioGroups.add(group);
            }
        }

        // Collects lyrics from all audio groups; its order decides which result is chosen at the
        // end.
        ArrayList allLyrics = new ArrayList<>();
        int audioCount = audioGroups.size();
        int audioIndex = 0;
        while (audioIndex < audioCount) {
            Object group = audioGroups.get(audioIndex);
            audioIndex++;
            TrackGroupInfo groupInfo = (TrackGroupInfo) group;
            // Indices run from 0 to length - 1, and a track is kept only where trackSelected is
            // true, so unselected tracks add no lyrics.
            kotlin.ranges.IntRange trackRange = Checks.until(0, groupInfo.length);
            ArrayList selectedTracks = new ArrayList<>();
            Iterator trackIterator = trackRange.iterator();
            while (true) {
                kotlin.collections.IntIterator rangeIterator = (kotlin.collections.IntIterator) trackIterator;
                if (!rangeIterator.hasNext()) {
                    break;
                }
                Object track = rangeIterator.next();
                int trackIndex = ((Number) track).intValue();
                if (groupInfo.trackSelected[trackIndex]) {
                    selectedTracks.add(track);
                }
            }

            ArrayList groupLyrics = new ArrayList<>();
            int selectedCount = selectedTracks.size();
            int selectedIndex = 0;
            while (selectedIndex < selectedCount) {
                Object track = selectedTracks.get(selectedIndex);
                selectedIndex++;
                Format format = groupInfo.getTrackFormat(((Number) track).intValue());
                MetadataEntries formatMetadata = format.metadata;
                Iterable trackLyrics;
                // A format without metadata contributes the empty list.
                if (formatMetadata != null) {
                    MetadataEntry[] entries = formatMetadata.entries;
                    kotlin.ranges.IntRange entryRange = Checks.until(0, entries.length);
                    ArrayList found = new ArrayList<>();
                    Iterator entryIterator = entryRange.iterator();
                    while (true) {
                        kotlin.collections.IntIterator rangeIterator = (kotlin.collections.IntIterator) entryIterator;
                        if (!rangeIterator.hasNext()) {
                            break;
                        }
                        MetadataEntry entry = entries[rangeIterator.nextInt()];
                        Lyrics lyrics;
                        // Labelled so the synced-frame parser can abandon the whole entry with
                        // null through break entryLyrics when its data runs short.
                        entryLyrics: {
                            if (entry instanceof KeyValueComment) {
                                KeyValueComment comment = (KeyValueComment) entry;
                                // Key/value comments count only when isLyricsKey accepts the key;
                                // the value goes to LyricsParser as it is.
                                if (LyricsStore.isLyricsKey(comment.key)) {
                                    lyrics = LyricsParser.parse(comment.value);
                                } else {
                                    lyrics = null;
                                }
                            } else {
                                // Stays empty unless the trailing-NUL trimming below finds a
                                // non-NUL character.
                                CharSequence trimmed = "";
                                if (entry instanceof TextFrame) {
                                    TextFrame frame = (TextFrame) entry;
                                    java.util.List values = frame.values;
                                    String frameId = frame.id;
                                    // USLT text frames always count, with their values joined by
                                    // newlines; TXXX frames need a description that isLyricsKey
                                    // accepts, a null description being tested as the empty
                                    // string.
                                    if (frameId.equals("USLT")) {
                                        lyrics = LyricsParser.parse(CollectionsJoin.joinToString(values, "\n", null, null, null, 62));
                                    } else if (frameId.equals("TXXX")) {
                                        String description = "";
                                        if (frame.description != null) {
                                            description = frame.description;
                                        }
                                        if (LyricsStore.isLyricsKey(description)) {
                                            lyrics = LyricsParser.parse(CollectionsJoin.joinToString(values, "\n", null, null, null, 62));
                                        } else {
                                            lyrics = null;
                                        }
                                    } else {
                                        lyrics = null;
                                    }
                                } else if (entry instanceof RawFrame) {
                                    RawFrame frame = (RawFrame) entry;
                                    String frameId = frame.id;
                                    byte[] data = frame.data;
                                    int sampleRate = format.sampleRate;
                                    // Frame timing of MPEG audio, used to turn frame-based timestamps into milliseconds
                                    MpegFrameTiming timing = null;
                                    // Timing is built only for a positive sample rate and one of
                                    // the three MPEG mime types; for audio/mpeg, 44100 Hz gives
                                    // 1152 samples per frame and 22050 Hz gives 576.
                                    if (sampleRate > 0) {
                                        String mimeType = format.sampleMimeType;
                                        if (mimeType != null) {
                                            switch (mimeType) {
                                                case "audio/mpeg-L1":
                                                    timing = new MpegFrameTiming(384, sampleRate);
                                                    break;
                                                case "audio/mpeg-L2":
                                                    timing = new MpegFrameTiming(1152, sampleRate);
                                                    break;
                                                case "audio/mpeg":
                                                    timing = new MpegFrameTiming(sampleRate >= 32000 ? 1152 : 576, sampleRate);
                                                    break;
                                            }
                                        }
                                    }
                                    // Byte 0 is the text encoding, accepted only in 0 to 3, and
                                    // the reader starts past bytes 1 to 3; synced frames also use
                                    // byte 4 as timestamp format and byte 5 as content type, so
                                    // they need at least 6 bytes.
                                    if (data.length >= 4) {
                                        byte encoding = data[0];
                                        if (encoding >= 0 && encoding < 4) {
                                            // Both the four- and three-character ids are accepted;
                                            // any other raw frame yields null.
                                            boolean synced = frameId.equals("SYLT") || frameId.equals("SLT");
                                            if (!synced && !frameId.equals("USLT") && !frameId.equals("ULT")) {
                                                lyrics = null;
                                            } else if (synced && data.length < 6) {
                                                lyrics = null;
                                            } else {
                                                Id3TextReader reader = new Id3TextReader(data, encoding, synced ? 6 : 4);
                                                // The first terminated string is skipped; if it has
                                                // no terminator the entry yields null.
                                                if (reader.readTerminatedString() == null) {
                                                    lyrics = null;
                                                } else if (!synced) {
                                                    if (encoding == 0) {
                                                        // Latin-1 text made mostly of high bytes is read as Cyrillic
                                                        int highBytes = 0;
                                                        int latinLetters = 0;
                                                        for (int pos = reader.position; pos < data.length; pos++) {
                                                            int value = data[pos] & 0xff;
                                                            if (192 <= value && value < 256) {
                                                                highBytes++;
                                                            }
                                                            if (65 <= value && value < 91 || 97 <= value && value < 123) {
                                                                latinLetters++;
                                                            }
                                                        }
                                                        // Counts run from the reader's position to the end:
                                                        // 10 bytes in 192 to 255 against 3 ASCII letters
                                                        // gives 10 >= 4 and 10 > 6, so windows-1251 is used,
                                                        // while 10 against 5 letters keeps the reader's
                                                        // charset.
                                                        if (highBytes >= 4 && highBytes > latinLetters * 2) {
                                                            reader.charset = Charset.forName("windows-1251");
                                                        }
                                                    }
                                                    // Decodes everything after the skipped string up to
                                                    // the end of the frame.
                                                    String text = reader.decode(reader.position, data.length);
                                                    // Drop trailing NUL characters
                                                    int last = text.length() - 1;
                                                    // If the text is empty or all NUL, trimmed keeps its
                                                    // empty value and the parser gets an empty string.
                                                    while (last >= 0) {
                                                        if (text.charAt(last) != '\0') {
                                                            trimmed = text.subSequence(0, last + 1);
                                                            break;
                                                        }
                                                        last--;
                                                    }
                                                    lyrics = LyricsParser.parse(trimmed.toString());
                                                } else {
                                                    byte timestampFormat = data[4];
                                                    // Only timestamp formats 1 and 2 and content types 0
                                                    // to 2 are read; anything else yields null.
                                                    if (1 <= timestampFormat && timestampFormat < 3) {
                                                        byte contentType = data[5];
                                                        if (contentType >= 0 && contentType < 3) {
                                                            ArrayList lines = new ArrayList<>();
                                                            // Each line is a terminated string followed by a
                                                            // 4-byte timestamp; a missing terminator or fewer
                                                            // than 4 remaining bytes discards the whole entry,
                                                            // including lines already read.
                                                            while (reader.position < data.length) {
                                                                String text = reader.readTerminatedString();
                                                                if (text == null || data.length - reader.position < 4) {
                                                                    lyrics = null;
                                                                    break entryLyrics;
                                                                }
                                                                long timestamp = 0L;
                                                                for (int b = 0; b < 4; b++) {
                                                                    // Big-endian: bytes 00 00 01 F4 give 500.
                                                                    timestamp = timestamp << 8 | data[reader.position++] & 0xffL;
                                                                }
                                                                // Format 2 values are kept as read; format 1 values
                                                                // are converted with the frame timing when there is
                                                                // one, so 100 at 1152 samples and 44100 Hz gives
                                                                // 115200000 / 44100 = 2612 after integer division.
                                                                if (timestampFormat != 2 && timing != null) {
                                                                    timestamp = timestamp * timing.samplesPerFrame * 1000L / timing.sampleRate;
                                                                }
                                                                lines.add(new LyricLine(timestamp, text));
                                                            }

                                                            int lineCount = lines.size();
                                                            boolean hasText = false;
                                                            int lineIndex = 0;
                                                            // If every line is blank the entry yields null.
                                                            while (lineIndex < lineCount) {
                                                                LyricLine line = (LyricLine) lines.get(lineIndex);
                                                                lineIndex++;
                                                                if (!StringHelpers.isBlank(line.text)) {
                                                                    hasText = true;
                                                                    break;
                                                                }
                                                            }
                                                            if (hasText) {
                                                                boolean multiline = false;
                                                                // Either line-break character in any single line
                                                                // switches every line to splitting.
                                                                for (int i = 0; i < lineCount; i++) {
                                                                    LyricLine line = (LyricLine) lines.get(i);
                                                                    if (StringHelpers.containsChar(line.text, '\n')
                                                                            || StringHelpers.containsChar(line.text, '\r')) {
                                                                        multiline = true;
                                                                        break;
                                                                    }
                                                                }
                                                                ArrayList cleaned;
                                                                if (multiline) {
                                                                    // Split lines holding line breaks, each part keeps the time of its line
                                                                    cleaned = new ArrayList<>();
                                                                    StringBuilder builder = new StringBuilder();
                                                                    Number startTime = null;
                                                                    // The builder is not cleared between lines, so the
                                                                    // last part of one line joins the first part of the
                                                                    // next: lines (1000, "a\nb") and (2000, "c\nd") give
                                                                    // (1000, "a"), (1000, "bc") and (2000, "d"). Empty
                                                                    // parts set no start time, and a flush without one
                                                                    // emits nothing, so blank segments vanish.
                                                                    for (int i = 0; i < lineCount; i++) {
                                                                        LyricLine line = (LyricLine) lines.get(i);
                                                                        String normalized = StringsKt.replace(line.text, "\r\n", "\n")
                                                                                .replace('\r', '\n');
                                                                        Iterator parts = StringHelpers.splitOn(normalized,
                                                                                new char[]{'\n'}).iterator();
                                                                        int partIndex = 0;
                                                                        while (parts.hasNext()) {
                                                                            Object part = parts.next();
                                                                            int nextIndex = partIndex + 1;
                                                                            // Guards the part counter against int overflow.
                                                                            if (partIndex < 0) {
                                                                                CollectionUtils.throwIndexOverflow();
                                                                                throw null;
                                                                            }
                                                                            String partText = (String) part;
                                                                            if (partIndex > 0) {
                                                                                if (startTime != null) {
                                                                                    long time = startTime.longValue();
                                                                                    String joined = StringHelpers.trimmed(builder.toString())
                                                                                            .toString();
                                                                                    cleaned.add(new LyricLine(time, joined));
                                                                                }
                                                                                builder.setLength(0);
                                                                                startTime = null;
                                                                            }
                                                                            if (partText.length() > 0) {
                                                                                if (startTime == null) {
                                                                                    startTime = line.timeMs;
                                                                                }
                                                                                builder.append(partText);
                                                                            }
                                                                            partIndex = nextIndex;
                                                                        }
                                                                    }
                                                                    // Flushes the text still pending after the last
                                                                    // line.
                                                                    if (startTime != null) {
                                                                        long time = startTime.longValue();
                                                                        String joined = StringHelpers.trimmed(builder.toString())
                                                                                .toString();
                                                                        cleaned.add(new LyricLine(time, joined));
                                                                    }
                                                                } else {
                                                                    cleaned = new ArrayList<>(CollectionSizes.sizeOrDefault(lines, 10));
                                                                    // Without line breaks each line is copied once, in
                                                                    // order, with its text trimmed.
                                                                    for (int i = 0; i < lineCount; i++) {
                                                                        LyricLine line = (LyricLine) lines.get(i);
                                                                        cleaned.add(LyricLine.copy(line, 0L,
                                                                                StringHelpers.trimmed(line.text).toString(), 1));
                                                                    }
                                                                }
                                                                // Format 1 without frame timing leaves timestamps as
                                                                // raw frame counts, so the texts are joined with
                                                                // newlines into plain lyrics instead of timed ones.
                                                                if (timestampFormat == 1 && timing == null) {
                                                                    String text = StringHelpers.trimmed(CollectionsJoin.joinToString(cleaned,
                                                                            "\n", null, null, (kotlin.jvm.functions.Function1) line -> ((LyricLine) line).text, 30))
                                                                            .toString();
                                                                    lyrics = new PlainLyrics(text);
                                                                } else {
                                                                    lyrics = LyricsFactory.fromLines(cleaned);
                                                                }
                                                            } else {
                                                                lyrics = null;
                                                            }
                                                        } else {
                                                            lyrics = null;
                                                        }
                                                    } else {
                                                        lyrics = null;
                                                    }
                                                }
                                            }
                                        } else {
                                            lyrics = null;
                                        }
                                    } else {
                                        lyrics = null;
                                    }
                                } else {
                                    CommentEntry commentEntry;
                                    if (entry instanceof CommentEntry
                                            && LyricsStore.isLyricsKey((commentEntry = (CommentEntry) entry).description)) {
                                        lyrics = LyricsParser.parse(commentEntry.text);
                                    } else {
                                        lyrics = null;
                                    }
                                }
                            }
                        }
                        // Only non-null results are kept, in group, selected-track and entry
                        // order.
                        if (lyrics != null) {
                            found.add(lyrics);
                        }
                    }
                    trackLyrics = found;
                } else {
                    trackLyrics = EmptyItems.INSTANCE;
                }
                ListUtil.addAllTo(trackLyrics, groupLyrics);
            }
            ListUtil.addAllTo(groupLyrics, allLyrics);
        }

        // Prefer synced lyrics, otherwise take the first found
        int lyricsCount = allLyrics.size();
        int lyricsIndex = 0;
        Object candidate;
        // Finds the first SyncedLyrics in collection order; candidate ends null when there is
        // none.
        do {
            if (lyricsIndex >= lyricsCount) {
                candidate = null;
                break;
            }
            candidate = allLyrics.get(lyricsIndex);
            lyricsIndex++;
        } while (!(candidate instanceof SyncedLyrics));
        Lyrics synced = (Lyrics) candidate;
        // Falls back to the first lyrics of any kind, or null when nothing was found; the state is
        // set even then, so lyrics from the previous item are replaced.
        Lyrics chosen = synced == null ? (Lyrics) CollectionsJoin.firstOrNull(allLyrics) : synced;
        TrackLyrics trackLyrics = new TrackLyrics(mediaId, chosen);
        lyricsState.setValue(trackLyrics);
    }

    @Override
    public final void onIsPlayingChanged(boolean isMuted) {
        PlaybackService service = this.service;
        kotlinx.coroutines.CoroutineScope scope = service.serviceScope;
        // True only when isMuted is true and fadeOnPlay holds true; the flag task is posted to
        // volumeHandler on every call with that value.
        boolean shouldScheduleUnmute = isMuted && (Boolean) service.fadeOnPlay.getValue();
        Handler volumeHandler = service.volumeHandler;
        volumeHandler.post(new ServiceFlagTask(service, shouldScheduleUnmute, (byte) 1));

        kotlinx.coroutines.Job widgetJob = service.widgetJob;
        // Cancels the previous widget job before launching a fresh one with the current player.
        if (widgetJob != null) {
            widgetJob.cancel(null);
        }
        service.widgetJob = BuildersKt.launchDefault(
                scope, null, null,
                new WidgetCoroutine(player, service, null, (byte) 10), 3
        );

        kotlinx.coroutines.Job job = service.progressJob;
        // When isMuted is true the progress job is replaced with a new one; when false it is
        // cancelled and the playback state saved.
        if (isMuted) {
            if (job != null) {
                job.cancel(null);
            }
            service.progressJob = BuildersKt.launchDefault(scope, null, null, new CoroutineTask(service, player, null, (byte) 23), 3);
            return;
        }
        if (job != null) {
            job.cancel(null);
        }
        service.savePlaybackState(player);
    }

    @Override
    public final void onAudioSessionIdChanged(int sessionId) {
        PlaybackService service = this.service;
        // A repeated id returns early, so the effects task is posted only when the id changes, and
        // only after the new id is stored.
        if (sessionId == service.audioSessionId) return;
        service.audioSessionId = sessionId;
        Handler effectsHandler = service.effectsHandler;
        effectsHandler.post(new ServiceIntTask(service, sessionId, (byte) 3));
    }

    @Override
    public final void onMediaMetadataChanged(ItemMetadata queue) {
        PlaybackService service = this.service;
        // Same cancel-then-relaunch of the widget job as on play-state changes.
        kotlinx.coroutines.Job widgetJob = service.widgetJob;
        if (widgetJob != null) {
            widgetJob.cancel(null);
        }

        service.widgetJob = BuildersKt.launchDefault(
                service.serviceScope, null, null,
                new WidgetCoroutine(player, service, null, (byte) 10), 3
        );
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        PlaybackService service = this.service;
        // Set on every timeline change, empty or not.
        service.timelineChanged = true;

        if (!timeline.isEmpty()) {
            service.hadItems = true;
            return;
        }

        // hadItems records that a non-empty timeline was seen, so the deferred action runs once
        // per change from non-empty to empty; a second empty timeline in a row launches nothing.
        if (service.hadItems) {
            service.hadItems = false;
            BuildersKt.launchDefault(
                    service.backgroundScope, null, null,
                    new DeferredAction(2, null, (byte) 3), 3
            );
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(int reason, boolean isActivating) {
        SleepTimerController sleepTimer = service.sleepTimer;

        // The sleep timer is cancelled only in end-of-track mode, when isActivating is false and
        // the reason is 5.
        if (ObjectUtils.areEqual(SleepTimerController.timerState.getValue(),
                SleepTimerMode.END_OF_TRACK) && !isActivating && reason == 5) {
            sleepTimer.cancelSleepTimer();
        }
    }

    @Override
    public final void onMediaItemTransition(int reason, MediaItem mediaItem) {
        if (mediaItem != null) {
            String mediaId = mediaItem.mediaId;
            if (mediaId != null) {
                // Парсим ID, если не получилось (String), выходим
                Long internalId = StringsKt.toLongOrNull(mediaId);
                // A null media id launches nothing as well.
                if (internalId != null) {
                    long trackId = internalId;

                    // check is true when playback has moved past position 0, or when the
                    // transition reason is 3 and the session restorer reports this item as
                    // restored.
                    boolean check = player.getCurrentPosition() > 0L ||
                            (reason == 3 && service.getSessionRestorer().isRestored(mediaItem));

                    PlaybackService service = this.service;
                    BuildersKt.launchDefault(
                            service.serviceScope,
                            null,
                            null,
                            new PlaybackCheckTask(player, trackId, service, check),
                            3
                    );
                }
            }
        }
    }
}
