/*
 * Runs the body of one of twelve lambdas, chosen by a kind byte, against the value the lambda
 * captured. Most branches are composable bodies that take a scope, a composer and a change mask,
 * and either emit UI or skip their group. Others are a completion handler, a selection-change
 * handler, a playback-event handler that rescores the current session, two modifier builders and a
 * measure step. Every call runs exactly one branch, so the meaning of captured and of the three
 * invoke arguments depends wholly on kind.
 */
package unnamed;

import dev.bones.player.playback.PlaybackService;
import dev.d9d.bones.R;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import kotlin.Unit;

/**
 * Lambda bodies of several composables and callbacks, selected by a kind byte.
 * The captured value of each lambda is kept in a single slot.
 */
public final class ComposeLambdaDispatcher implements ContentBuilder {

    /**
     * Picks the branch that invoke runs; values 0 to 11 have their own branch, and any other value
     * falls through to the default branch.
     */
    public final byte kind;
    /**
     * Holds the lambda's single captured value, cast in each branch to the type that branch
     * expects; a wrong pairing of captured and kind fails with a ClassCastException.
     */
    public final Object captured;

    public ComposeLambdaDispatcher(Object captured, byte kind) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Ignores config and fixes kind at 6, the branch that clears the source's ACTIVE slot and
     * releases it when the job completes.
     */
    public ComposeLambdaDispatcher(ActiveSource captured, SourceConfig config) {
        this(captured, (byte) 6);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Sentinel that rememberedValue returns for an empty slot; branches compare against it to
        // decide whether to build and store a fresh object.
        EmptyComposerKey empty = CompositionKeys.EMPTY;
        kotlin.Unit unit = Unit.INSTANCE;
        boolean fallback = false;
        switch (kind) {
            case 0: {
                DirectionProvider provider = (DirectionProvider) captured;
                ContentScope scope = (ContentScope) first;
                UiComposer composer = (UiComposer) second;
                int changed = (Integer) third;
                // The low bit and the 0x11 bits of the change mask go to shouldExecute, which
                // decides whether the body runs or the whole group is skipped.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    int startToEnd;
                    // The layout direction chooses both the row alignment and the icon and label:
                    // StartToEnd gives START alignment with the play-next icon and label, and
                    // anything else gives END with the playlist-play icon and add-to-queue label.
                    if (provider.direction() == DirectionType.StartToEnd) {
                        startToEnd = 1;
                    } else {
                        startToEnd = 0;
                    }
                    UiModifier modifier = ModifierUtils.padding(ModifierCompanion.INSTANCE, 24.0F, 0.0F, 2);
                    ComposeLayout layoutPolicy = LayoutHelper.rowMeasurePolicy(
                            startToEnd != 0 ? Alignments.START : Alignments.END, Tokens.ARRANGEMENT, composer, 48);
                    // The compound key hash, the current local values and the materialized
                    // modifier are all read before startNode, then written into the node once it
                    // exists.
                    int hash = Long.hashCode(composer.compoundKeyHash);
                    LocalValues localData = composer.currentLocalValues();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                    UiNodeFactory.COMPANION.getClass();
                    composer.startNode();
                    // While inserting, a new layout node is created; on recomposition the existing
                    // node is reused, so the setters below update it in place.
                    if (composer.inserting) {
                        composer.createNode(NodeConstructors.LAYOUT_NODE);
                    } else {
                        composer.useNode();
                    }
                    MoreIcons.set(Tokens.MEASURE, composer, layoutPolicy);
                    MoreIcons.set(Tokens.NODE, composer, localData);
                    Integer hashValue = hash;
                    MoreIcons.set(Tokens.KEY, composer, hashValue);
                    MoreIcons.endNode(composer);
                    MoreIcons.set(Tokens.MODIFIER, composer, materialized);
                    ImageVector icon;
                    if (startToEnd != 0) {
                        icon = ShareIcons.playNextIcon();
                    } else {
                        // The playlist-play vector is built once and stored in a static field, so
                        // later compositions reuse the same ImageVector rather than rebuilding its
                        // four paths.
                        icon = PlaylistPlayIcon.cached;
                        if (icon == null) {
                            // Three black bars (two 11 units long at y 6 and 10, one 7 units long
                            // at y 14) and a triangle from (16,13) make up the 24 by 24 icon.
                            ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.PlaylistPlay", 24.0F, 24.0F,
                                    24.0F, 24.0F, 0L, 0, true, 96);
                            int fillType = VectorDefaults.INIT_MARKER;
                            long black = Colors.BLACK;
                            SolidBrush fill = new SolidBrush(black);
                            ArrayList path = new ArrayList<>(32);
                            path.add(new MoveTo(3.0F, 10.0F));
                            path.add(new RelativeHorizontalTo(11.0F));
                            path.add(new RelativeVerticalTo(2.0F));
                            path.add(new RelativeHorizontalTo(-11.0F));
                            PathClose close = PathClose.INSTANCE;
                            path.add(close);
                            ImageVectorBuilder.addPath(builder, path, fill);
                            SolidBrush fill1 = new SolidBrush(black);
                            ArrayList path1 = new ArrayList<>(32);
                            path1.add(new MoveTo(3.0F, 6.0F));
                            path1.add(new RelativeHorizontalTo(11.0F));
                            path1.add(new RelativeVerticalTo(2.0F));
                            path1.add(new RelativeHorizontalTo(-11.0F));
                            path1.add(close);
                            ImageVectorBuilder.addPath(builder, path1, fill1);
                            SolidBrush fill2 = new SolidBrush(black);
                            ArrayList path2 = new ArrayList<>(32);
                            path2.add(new MoveTo(3.0F, 14.0F));
                            path2.add(new RelativeHorizontalTo(7.0F));
                            path2.add(new RelativeVerticalTo(2.0F));
                            path2.add(new RelativeHorizontalTo(-7.0F));
                            path2.add(close);
                            ImageVectorBuilder.addPath(builder, path2, fill2);
                            SolidBrush fill3 = new SolidBrush(black);
                            ArrayList path3 = new ArrayList<>(32);
                            path3.add(new MoveTo(16.0F, 13.0F));
                            path3.add(new RelativeLineTo(0.0F, 8.0F));
                            path3.add(new RelativeLineTo(6.0F, -4.0F));
                            path3.add(close);
                            ImageVectorBuilder.addPath(builder, path3, fill3);
                            icon = builder.build();
                            PlaylistPlayIcon.cached = icon;
                        }
                    }
                    int groupKey;
                    int labelRes;
                    // Each label has its own group key so that its string lookup is tracked as a
                    // separate group.
                    if (startToEnd != 0) {
                        groupKey = 170369044;
                        labelRes = R.string.play_next;
                    } else {
                        groupKey = 170370967;
                        labelRes = R.string.add_to_queue;
                    }
                    LabelComposables.showLabel(icon, StringResources.stringResource(composer, groupKey, labelRes, composer, false),
                            null, (Long) composer.consume(ContentColor.LOCAL),
                            composer, 0, 4);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ValueState ctx = (ValueState) captured;
                ContentScope scope = (ContentScope) first;
                UiComposer composer = (UiComposer) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Formats the crash-reports string with the size of the list held in the
                    // state, so the text updates whenever that list changes.
                    TextLayout.text(StringResources.format(R.string.crash_reports,
                            new Object[]{((List) ctx.getValue()).size()}, composer), null, 0L, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                AudioPathInfo ctx = (AudioPathInfo) captured;
                ContentScope scope = (ContentScope) first;
                UiComposer composer = (UiComposer) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Shows the audio-path message with the captured path as its only format
                    // argument.
                    TextLayout.text(StringResources.format(R.string.audio_path_no_decoder, new Object[]{ctx.path},
                            composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                            262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Completion-style callback: forwards the throwable to the sink, ignoring the second
            // argument and the coroutine context.
            case 3: {
                ErrorSink ctx = (ErrorSink) captured;
                Throwable value = (Throwable) first;
                kotlin.coroutines.CoroutineContext context = (kotlin.coroutines.CoroutineContext) third;
                ctx.report(value);
                return unit;
            }
            // Selection-change handler: returns true only when the field is focused, the requested
            // range differs from the current one, and both ends lie within the text.
            case 4: {
                SelectionState ctx = (SelectionState) captured;
                int st = (Integer) first;
                int vt = (Integer) second;
                boolean alreadyOriginal = (Boolean) third;
                // Unless the caller passes offsets that are already in original-text terms, both
                // ends are mapped through offsetMapping first.
                if (!alreadyOriginal) {
                    st = ctx.offsetMapping.toOriginal(st);
                }
                if (!alreadyOriginal) {
                    vt = ctx.offsetMapping.toOriginal(vt);
                }
                boolean handled;
                if (ctx.focused) {
                    long raw = ctx.value.packed;
                    int marker = TextRanges.INIT_MARKER;
                    // The current selection is packed with its start in the high 32 bits and its
                    // end in the low 32 bits; for example, start 3 and end 5 stored as (3 << 32) |
                    // 5 make a request of (3, 5) a no-op that returns false.
                    if (st != (int) (raw >> 32) || vt != (int) (raw & 0xffffffffL)) {
                        int lo = Math.min(st, vt);
                        SelectionAdjust adj = SelectionAdjust.None;
                        // Bounds check: both offsets must lie in 0 to text length; a reversed
                        // range such as (7, 2) is allowed because min and max are used.
                        if (lo >= 0 && Math.max(st, vt) <= ctx.value.annotated.text.length()) {
                            // A non-empty range from mapped offsets shows the cursor, while a
                            // collapsed range or an already-original request hides the handles and
                            // resets adjustment to None.
                            if (!alreadyOriginal && st != vt) {
                                ctx.handle.setCursorVisible(true);
                            } else {
                                SelectionHandles ah = ctx.handle;
                                ah.setHandlesVisible(false);
                                ah.setAdjust(adj);
                            }
                            // Emits a new value that keeps the same annotated text and carries the
                            // new range, leaving the third field null.
                            ctx.events.sink.emit(new TextFieldData(ctx.value.annotated, ShareIcons.range(st, vt), null));
                            handled = true;
                        } else {
                            // An out-of-range request still hides the handles and resets
                            // adjustment but emits nothing and reports false.
                            SelectionHandles ah = ctx.handle;
                            ah.setHandlesVisible(false);
                            ah.setAdjust(adj);
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 5: {
                Repository ctx = (Repository) captured;
                ContentScope scope = (ContentScope) first;
                UiComposer composer = (UiComposer) second;
                int changed = (Integer) third;
                // When the caller gave no information about the scope (both of the 6 bits clear),
                // the composer is asked directly, setting 4 if the scope changed and 2 if not,
                // before the skip check uses the 0x13 bits.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    // Two chips in fixed order: index 0 pairs false with the exclude label, index
                    // 1 pairs true with the include label.
                    MediaIdPair[] labelRes = new MediaIdPair[2];
                    Boolean excluded = Boolean.FALSE;
                    Integer excludeLabel = R.string.folder_mode_exclude_short;
                    labelRes[0] = new MediaIdPair(excluded, excludeLabel);
                    Boolean included = Boolean.TRUE;
                    Integer includeLabel = R.string.folder_mode_include_short;
                    labelRes[1] = new MediaIdPair(included, includeLabel);
                    Iterator iterator = CollectionUtils.asList(labelRes).iterator();
                    int idx = 0;
                    while (iterator.hasNext()) {
                        Object tapInfo = iterator.next();
                        int nextIdx = idx + 1;
                        // The index counter is checked for int overflow; a negative index means it
                        // wrapped, and the helper throws.
                        if (idx < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        MediaIdPair pair = (MediaIdPair) tapInfo;
                        boolean normalizedY = (Boolean) pair.first;
                        int paramName = ((Number) pair.second).intValue();
                        // A chip is selected when its boolean equals the current sortDescending
                        // value, so exactly one of the two is selected at a time.
                        boolean isTargetIndex = ((Boolean) ctx.sortDescending.getValue()).booleanValue() == normalizedY;
                        // The click action is rebuilt whenever the repository instance or the
                        // chip's boolean changes, or on first composition; otherwise the
                        // remembered ToggleAction is reused.
                        boolean rebuild = composer.changedInstance(ctx) | composer.changedBoolean(normalizedY);
                        Object addressHash = composer.rememberedValue();
                        if (rebuild || addressHash == empty) {
                            addressHash = new ToggleAction(ctx, normalizedY, (byte) 4);
                            composer.updateRememberedValue(addressHash);
                        }
                        Computation callable = (Computation) addressHash;
                        ChipDefaults colors = ChipDefaults.INSTANCE;
                        CornerShape baseShape = ShapeResolver.resolve(Alignments.CHIP_SHAPE, composer);
                        RoundedShape rounded = (RoundedShape) baseShape;
                        CornerSize endCorner;
                        CornerSize startCorner;
                        // The first chip copies the rounded chip shape with its second and third
                        // corner arguments set to zero, the second chip sets its first and fourth
                        // to zero, and any further index would get a plain rectangle; only the
                        // scope bits of the change mask are forwarded.
                        ArrowIcons.arrowButton(scope, isTargetIndex, callable,
                                idx == 0 ? RoundedShape.copy(rounded, null, endCorner = CornerSizes.ZERO, endCorner, null, 9)
                                : idx == 1 ? RoundedShape.copy(rounded, startCorner = CornerSizes.ZERO, null, null,
                                        startCorner, 6) : BorderStrokeKt.rectangle, null, false, null, null, null, null,
                                ComposableLambdas.rememberComposable(-140711867, new LabelContent(paramName, (byte) 0),
                                        composer), composer, changed & 0xe);
                        idx = nextIdx;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Completion handler: clears the source's ACTIVE slot before releasing it, so the slot
            // no longer refers to a released source.
            case 6: {
                ActiveSource ctx = (ActiveSource) captured;
                Throwable error = (Throwable) first;
                kotlin.Unit result = (kotlin.Unit) second;
                kotlin.coroutines.CoroutineContext context = (kotlin.coroutines.CoroutineContext) third;
                ActiveSource.ACTIVE.set(ctx, null);
                ctx.release(null);
                return unit;
            }
            // Playback-event handler: records the event in the background and, if the track
            // belongs to the current queue session, updates its play statistics and the artist,
            // genre and album weights in one state replacement.
            case 7: {
                PlaybackService svc = (PlaybackService) captured;
                MediaItem track = (MediaItem) first;
                long position = (Long) second;
                int intent = (Integer) third;
                int marker = PlaybackService.INIT_MARKER;
                String mediaId = track.mediaId;
                // The tagging coroutine is launched on uiScope before any of the checks below, so
                // it runs even when the session state is not updated.
                BuildersKt.launchDefault(svc.uiScope, null, null, new TagCoroutine(mediaId, position, intent, null), 3);
                QueueController wave = svc.wavePlayback;
                // wavePlayback must be initialized before events arrive; otherwise the helper
                // reports it uninitialized and throws.
                if (wave == null) {
                    ObjectUtils.failUninitialized("wavePlayback");
                    throw null;
                }
                LoadResult oldState = wave.state;
                // Nothing changes unless a session state exists, the track belongs to that session
                // and its Song is in itemCache.
                if (oldState != null && wave.belongsToSession(track)) {
                    Song song = (Song) wave.itemCache.get(mediaId);
                    if (song != null) {
                        long scorer = System.currentTimeMillis();
                        Map trackStats = oldState.trackStats;
                        Map statAliases = oldState.aliases;
                        long songId = song.songId;
                        // Statistics are keyed by an alias of the song id when one exists, so
                        // several song ids can share one stats entry.
                        Long alias = (Long) statAliases.get(songId);
                        long statId;
                        if (alias != null) {
                            statId = alias;
                        } else {
                            statId = songId;
                        }
                        PlaybackStat prevStat = (PlaybackStat) trackStats.get(statId);
                        // Stats are merged only when an entry already exists; a first event for a
                        // song skips this block and goes straight to the weight update.
                        if (prevStat != null) {
                            Iterable iterable = CollectionUtils.singletonList(new DecayInput(statId, scorer, intent));
                            Map map = Collections.singletonMap(statId, statId);
                            map.getClass();
                            TimeZone tz = TimeZone.getDefault();
                            tz.getClass();
                            // The accumulator turns this single event into fresh per-track stats
                            // at the current time, and the entry for statId is then read back from
                            // the built map.
                            DecayAccumulator accumulator = new DecayAccumulator(map, scorer, tz);
                            for (DecayInput event : (Iterable<DecayInput>) iterable) {
                                long eventId = event.trackId;
                                long timestamp = event.timestamp;
                                accumulator.add(event.kind, eventId, timestamp);
                            }
                            LinkedHashMap result = accumulator.build();
                            PlaybackStat currentStat = (PlaybackStat) MapUtil.valueOr(statId, result);
                            // Old scores are scaled by a decay factor for the time since the last
                            // update and the new scores are added; counts are summed without
                            // decay.
                            double decay = PlaybackStat.decayFactor(scorer - prevStat.lastUpdated);
                            Long id = statId;
                            PlaybackStat updated = PlaybackStat.copy(prevStat, scorer,
                                    prevStat.playScore * decay + currentStat.playScore,
                                    prevStat.completionScore * decay + currentStat.completionScore,
                                    prevStat.skipScore * decay + currentStat.skipScore,
                                    prevStat.listenScore * decay + currentStat.listenScore,
                                    prevStat.playCount + currentStat.playCount,
                                    prevStat.completionCount + currentStat.completionCount,
                                    prevStat.skipCount + currentStat.skipCount, scorer, false, 512);
                            Map mIid;
                            // With an empty stats map a singleton map is used; otherwise a copy of
                            // the map is made with the updated entry, so the old state's map is
                            // not modified.
                            if (trackStats.isEmpty()) {
                                mIid = Collections.singletonMap(id, updated);
                                mIid.getClass();
                            } else {
                                AbstractMap mutable = new LinkedHashMap<>(trackStats);
                                mutable.put(id, updated);
                                mIid = mutable;
                            }
                            oldState = LoadResult.copy(oldState, null, null, null, null, null, null, null, 0.0, null, 0,
                                    mIid, null, 30719);
                        }
                        String genre = oldState.avoided;
                        int isSkip;
                        // Intent 1 counts as a skip; intent 0 is a positive signal worth 0.12, a
                        // skip is worth -1.0, and any other intent (such as 2) leaves the weights
                        // as they are.
                        if (intent == 1) {
                            isSkip = 1;
                        } else {
                            isSkip = 0;
                        }
                        String lower = ComposeHelpers.normalizeKeyword(song.genre);
                        double weightDelta;
                        if (intent != 0) {
                            if (intent != 1) {
                                weightDelta = 0.0;
                            } else {
                                weightDelta = -1.0;
                            }
                        } else {
                            weightDelta = 0.12;
                        }
                        int sameGenre;
                        // A skip whose normalized genre equals the previously skipped genre sets
                        // the avoidance weight to 3.0.
                        if (isSkip != 0 && lower != null && lower.equals(oldState.previous)) {
                            sameGenre = 1;
                        } else {
                            sameGenre = 0;
                        }
                        double nextWeight;
                        if (sameGenre != 0) {
                            nextWeight = 3.0;
                        } else {
                            // Otherwise the avoidance weight halves each event and drops to 0 once
                            // below 0.1: 0.3 becomes 0.15 and is kept, 0.15 becomes 0.075 and is
                            // zeroed; a NaN weight also fails the test and becomes 0.
                            double halved = oldState.penalty * 0.5;
                            Double kept = halved;
                            if (!(halved >= 0.1)) {
                                kept = null;
                            }
                            if (kept != null) {
                                nextWeight = kept;
                            } else {
                                nextWeight = 0.0;
                            }
                        }
                        Set trackIds = oldState.played;
                        LoadResult value;
                        // With no weight change only the played set, avoided genre and avoidance
                        // weight are updated; the avoided genre is kept only while the weight
                        // stays above zero.
                        if (weightDelta == 0.0) {
                            value = LoadResult.copy(oldState, null, PlayIcons.withPlayed(trackIds, songId), null, null,
                                    null, null, nextWeight > 0.0 ? genre : null, nextWeight, null, 0, null, null, 32541);
                        } else {
                            LinkedHashSet trackIds$iv = PlayIcons.withPlayed(trackIds, songId);
                            String normalized = ComposeHelpers.normalizeKeyword(song.artist);
                            Map artistWeights = oldState.artistWeights;
                            // Weights scale the delta per field: artist by 3, genre by 0.8, album
                            // by 0.5 and only for positive album ids; a play (0.12) adds 0.36,
                            // 0.096 and 0.06, and a skip subtracts 3.0, 0.8 and 0.5, each stored
                            // through putClamped.
                            Map weightWithStrength = normalized != null
                                    ? ComposeHelpers.putClamped(artistWeights, normalized, weightDelta * 3.0)
                                    : artistWeights;
                            Map genreWeights = oldState.genreWeights;
                            Map genreWeightWithStrength = lower != null
                                    ? ComposeHelpers.putClamped(genreWeights, lower, 0.8 * weightDelta)
                                    : genreWeights;
                            long albumId = song.albumId;
                            Map albumWeights = oldState.albumWeights;
                            // A skip records its genre as the previous one, and a repeated-genre
                            // skip makes that genre the avoided one.
                            value = LoadResult.copy(oldState, null, trackIds$iv, weightWithStrength,
                                    genreWeightWithStrength,
                                    albumId > 0L ? ComposeHelpers.putClamped(albumWeights, Long.valueOf(albumId),
                                            weightDelta * 0.5) : albumWeights,
                                    isSkip != 0 ? lower : null,
                                    sameGenre != 0 ? lower : nextWeight > 0.0 ? genre : null, nextWeight, null, 0,
                                    null, null, 32513);
                        }
                        wave.state = value;
                        wave.pendingOccurrence = null;
                        // The new state replaces the old one in a single assignment;
                        // pendingRefresh is set for any intent other than 2 and is never cleared
                        // here.
                        wave.pendingRefresh = wave.pendingRefresh || intent != 2;
                    }
                }
                return unit;
            }
            case 8: {
                ObservableState ctx = (ObservableState) captured;
                ContentScope scope = (ContentScope) first;
                UiComposer composer = (UiComposer) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : fallback)) {
                    // The click action is created only when the slot is empty and is reused on
                    // every later recomposition.
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ItemProvider(ctx, (byte) 5);
                        composer.updateRememberedValue(remembered);
                    }
                    Computation onClick = (Computation) remembered;
                    // Wraps an empty modifier with a click handler that runs the remembered
                    // action, then draws the default image with it.
                    UiModifier root = ClickModifiers.clickable(EmptyModifier.INSTANCE, false, null, null, onClick, 15);
                    ShareIcons.image(ModifierUtils.defaultImage, root, null, ModifierUtils.defaultScale, null, null,
                            composer, 24582, 492);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Modifier builder: remembers a mutable long state starting at 0, an action keyed on
            // the holder and a density-dependent sink, then appends a single element combining the
            // two to the incoming modifier.
            case 9: {
                ActionHolder ctx = (ActionHolder) captured;
                UiModifier clipped = (UiModifier) first;
                UiComposer composer = (UiComposer) second;
                ((Integer) third).getClass();
                // The replace group opened here is closed by end(false) before returning, so the
                // remembered slots below belong to this group.
                composer.startReplaceGroup(-1914520728);
                DensityScale density = (DensityScale) composer.consume(CompositionLocals.LOCAL_DENSITY);
                Object resultMapping = composer.rememberedValue();
                if (resultMapping == empty) {
                    resultMapping = MoreIcons.mutableStateOf(new LongHolder(0L));
                    composer.updateRememberedValue(resultMapping);
                }
                ObservableState state = (ObservableState) resultMapping;

                // The action is rebuilt when the holder instance changes, and the sink when
                // density changes; both share the same remembered state.
                boolean changedExecutor = composer.changedInstance(ctx);
                Object layoutExec = composer.rememberedValue();
                if (changedExecutor || layoutExec == empty) {
                    layoutExec = new ActionLambda(ctx, state, (byte) 17);
                    composer.updateRememberedValue(layoutExec);
                }
                Computation executor = (Computation) layoutExec;
                boolean changedShape = composer.changed(density);
                Object rebuildSpec = composer.rememberedValue();
                if (changedShape || rebuildSpec == empty) {
                    rebuildSpec = new ThemeLambda(density, state, (byte) 0);
                    composer.updateRememberedValue(rebuildSpec);
                }
                ValueSink sink = (ValueSink) rebuildSpec;

                StyleSpec style = StyleSpec.DEFAULT;
                UiModifier mod3 = CollectionUtils.withElement(clipped, new ModifierLambda(executor, sink, (byte) 8));
                composer.end(false);
                return mod3;
            }
            // Completion handler that disposes the captured handle; the throwable and result are
            // not read.
            case 10: {
                kotlinx.coroutines.DisposableHandle ctx = (kotlinx.coroutines.DisposableHandle) captured;
                Throwable t = (Throwable) first;
                kotlin.Unit result = (kotlin.Unit) second;
                kotlin.coroutines.CoroutineContext context = (kotlin.coroutines.CoroutineContext) third;
                ctx.dispose();
                return unit;
            }
            // Measure step: measures the child with the incoming constraints and reports its own
            // size equal to the child's.
            case 11: {
                SizeLayout ctx = (SizeLayout) captured;
                MeasureScope scope = (MeasureScope) first;
                Placeable placeable = ((Measurable) second).measure(((Constraints) third).value);
                // When FloatEquality.same reports the two NaN values equal, the alignment line
                // sits at half the child's height, or half its width for Vertical orientation;
                // otherwise the value comes from roundToPx.
                int offset = FloatEquality.same(Float.NaN, Float.NaN)
                        ? ctx.orientation == Axis.Vertical ? placeable.width / 2 : placeable.height / 2
                        : scope.roundToPx(Float.NaN);
                int width = placeable.width;
                int height = placeable.height;
                Map mapOf$iv = Collections.singletonMap(LinesChartItem.LINE, offset);
                mapOf$iv.getClass();
                // The offset is published as the LINE alignment line, and placement is handled by
                // the PlaceLambda holding the measured child.
                return scope.layout(width, height, mapOf$iv, new PlaceLambda(placeable, (byte) 11));
            }
            // Same flow as the kind 9 branch, but with a different group key, captured type and
            // lambda kind bytes.
            default: {
                SelectionHandles ctx = (SelectionHandles) captured;
                UiModifier clipped = (UiModifier) first;
                UiComposer composer = (UiComposer) second;
                ((Integer) third).getClass();
                composer.startReplaceGroup(1980580247);
                DensityScale density = (DensityScale) composer.consume(CompositionLocals.LOCAL_DENSITY);
                Object resultMapping = composer.rememberedValue();
                if (resultMapping == empty) {
                    resultMapping = MoreIcons.mutableStateOf(new LongHolder(0L));
                    composer.updateRememberedValue(resultMapping);
                }
                ObservableState state = (ObservableState) resultMapping;

                boolean changedExecutor = composer.changedInstance(ctx);
                Object layoutExec = composer.rememberedValue();
                if (changedExecutor || layoutExec == empty) {
                    layoutExec = new ActionLambda(ctx, state, (byte) 22);
                    composer.updateRememberedValue(layoutExec);
                }
                Computation executor = (Computation) layoutExec;
                boolean changedShape = composer.changed(density);
                Object rebuildSpec = composer.rememberedValue();
                if (changedShape || rebuildSpec == empty) {
                    rebuildSpec = new ThemeLambda(density, state, (byte) 2);
                    composer.updateRememberedValue(rebuildSpec);
                }
                ValueSink sink = (ValueSink) rebuildSpec;

                StyleSpec style = StyleSpec.DEFAULT;
                UiModifier mod3 = CollectionUtils.withElement(clipped, new ModifierLambda(executor, sink, (byte) 8));
                composer.end(false);
                return mod3;
            }
        }
    }
}
