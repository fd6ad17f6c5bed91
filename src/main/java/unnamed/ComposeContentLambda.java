/*
 * Bundles several composable row and content bodies into one class: the constructor stores a case
 * index plus three captured objects, and invoke casts those objects according to the index and
 * renders the matching UI. Each case reads the changed bits from the third argument and either
 * runs its body or calls skipToGroupEnd, so a skipped call still moves the composer past its
 * group. Callbacks built inside a case are cached with rememberedValue and rebuilt only when the
 * inputs checked with changed or changedInstance differ, or when the slot still holds the empty
 * marker.
 */
package unnamed;
import kotlin.Unit;

import android.content.Context;

import dev.d9d.bones.R;

import java.util.List;

public final class ComposeContentLambda implements ContentBuilder {
    /**
     * Selects the branch in invoke: 0 to 6 pick the matching case, and any other value falls to
     * the default branch.
     */
    public final byte caseIndex;
    public final Object capturedValue;
    public final Object capturedState;
    public final Object capturedExtra;

    /**
     * The caller must pass objects whose runtime types match the casts in the case chosen by
     * index, or invoke throws ClassCastException.
     */
    public ComposeContentLambda(Object state, Object value, Object extra, byte index) {
        this.caseIndex = index;
        this.capturedState = state;
        this.capturedValue = value;
        this.capturedExtra = extra;
    }

    /**
     * Fixes case 1, so state is read as FormatDetails, extra as TrackLabels, and value as the
     * fallback label text.
     */
    public ComposeContentLambda(FormatDetails state, TrackLabels extra, String value) {
        this.caseIndex = 1;
        this.capturedState = state;
        this.capturedExtra = extra;
        this.capturedValue = value;
    }

    /**
     * Fixes case 6; extra must be non-null because that case calls length on it.
     */
    public ComposeContentLambda(Context state, String value, String extra) {
        this.caseIndex = 6;
        this.capturedValue = value;
        this.capturedState = state;
        this.capturedExtra = extra;
    }

    @Override
    public final Object invoke(Object scopeArg1, Object composerArg2, Object changedArg3) {
        byte caseIndex = this.caseIndex;
        // A remembered slot holds this marker before anything was stored in it; each case compares
        // against it to create its callback the first time.
        EmptyValue empty = EmptyComposerKey.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object extra = this.capturedExtra;
        Object value = this.capturedValue;
        Object state = this.capturedState;
        switch (caseIndex) {
            case 0: {
                RowScope scope = (RowScope) scopeArg1;
                Composer composer = (Composer) composerArg2;
                int i = ((Integer) changedArg3).intValue();
                scope.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    String info = StringResources.stringRes(R.string.audio_path_source, composer);
                    PlaybackSnapshot sourceInfo = (PlaybackSnapshot) state;
                    FormatInfo outputFormat = sourceInfo.outputFormat;
                    // Without an output format the captured value text is shown as is; with one,
                    // value becomes the codec, a middle dot, the joined extra, value, bit depth
                    // and sample rate, then " float" when isFloat is set.
                    if (outputFormat != null) {
                        value = outputFormat.codec + " \u00B7 " + ColorTokens.joinParts((String) extra, (String) value, outputFormat.bitDepth, outputFormat.sampleRate) + (outputFormat.isFloat ? " float" : "");
                    }
                    ColorTokens.showText(info, (String) value, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                RowScope scope = (RowScope) scopeArg1;
                Composer composer = (Composer) composerArg2;
                int i = ((Integer) changedArg3).intValue();
                scope.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    FormatDetails formatDetails = (FormatDetails) state;
                    String encodingLabel;
                    // Label priority: a float format uses the TrackLabels float text, encoding 4
                    // uses the pcm_float resource, an encoding with a known bit depth formats
                    // pcm_integer with it, and anything else, including a null encoding, falls
                    // back to the captured value.
                    if (formatDetails.isFloat) {
                        // Each branch opens and closes its own group, even when it emits nothing,
                        // so each label choice keeps a distinct group key.
                        composer.startGroup(-498824208);
                        composer.endGroup(false);
                        encodingLabel = ((TrackLabels) extra).floatLabel;
                    } else if (formatDetails.encoding == null || formatDetails.encoding.intValue() != 4) {
                        if (AudioFormats.bitDepthFor(formatDetails.encoding) != null) {
                            composer.startGroup(-498818248);
                            Object[] formatArgs = new Object[1];
                            formatArgs[0] = AudioFormats.bitDepthFor(formatDetails.encoding);
                            encodingLabel = StringResources.formatStringRes(R.string.pcm_integer, formatArgs, composer);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-498814992);
                            composer.endGroup(false);
                            // This reads value before the sample rate step below can overwrite it,
                            // so with an unknown bit depth and a known rate the label is the
                            // original text and the right side is the formatted rate.
                            encodingLabel = (String) value;
                        }
                    } else {
                        encodingLabel = TextUtil.resolveString(composer, -498821557, R.string.pcm_float, composer, false);
                    }
                    String title = StringResources.stringRes(R.string.pcm_track_title, composer);
                    Number sampleRate = formatDetails.sampleRate;
                    // A null sample rate leaves value unchanged, so in the fallback branch both
                    // sides of the middle dot show the same text.
                    if (sampleRate != null) {
                        value = AudioFormats.formatSampleRate(sampleRate.intValue());
                    }
                    ColorTokens.showText(title, encodingLabel + " \u00B7 " + value, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                RowScope scope = (RowScope) scopeArg1;
                Composer composer = (Composer) composerArg2;
                int i = ((Integer) changedArg3).intValue();
                scope.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    SettingToggle sourceInfo = (SettingToggle) state;
                    TrackState trackState = (TrackState) value;
                    en3 key = (en3) extra;
                    // The toggle state is read from the track state's value using the captured key
                    // and unboxed to a boolean.
                    boolean enabled = ((Boolean) FlagReader.read(trackState.value, key)).booleanValue();
                    // The non-short-circuit OR makes both checks run and record their inputs, even
                    // when the first already reports a change.
                    boolean changed = composer.changed(key) | composer.changedInstance(trackState);
                    Object toggleAction = composer.rememberedValue();
                    if (changed || toggleAction == empty) {
                        toggleAction = new ActionLambda(key, trackState, (byte) 6);
                        composer.updateRememberedValue(toggleAction);
                    }
                    EditIcons.showToggle(sourceInfo, trackState, enabled, (Computation) toggleAction, composer, SettingToggle.DEFAULT_TAG);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 3: {
                ContentScope scope = (ContentScope) scopeArg1;
                Composer composer = (Composer) composerArg2;
                int i = ((Integer) changedArg3).intValue();
                scope.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    QueueState queueState = (QueueState) state;
                    // A null queue state still opens and closes an empty group, so the group
                    // structure stays in step between the two branches.
                    if (queueState == null) {
                        composer.startGroup(-1846478093);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-1846478092);
                        MutableFlag repeatFlag = (MutableFlag) value;
                        MutableFlag shuffleFlag = (MutableFlag) extra;
                        // All three callbacks are keyed only on repeatFlag; the order of the three
                        // rememberedValue reads must stay fixed because each one takes the next
                        // remembered slot.
                        boolean changed = composer.changed(repeatFlag);
                        Object rememberedClear = composer.rememberedValue();
                        if (changed || rememberedClear == empty) {
                            rememberedClear = new ClearAction(repeatFlag, (byte) 13);
                            composer.updateRememberedValue(rememberedClear);
                        }
                        Computation clearAction = (Computation) rememberedClear;
                        boolean changed2 = composer.changed(repeatFlag);
                        Object rememberedFirst = composer.rememberedValue();
                        if (changed2 || rememberedFirst == empty) {
                            // The byte differs, 1 here and 2 below, and the two resulting sinks
                            // are passed to showEditControls in that order.
                            rememberedFirst = new UpdateAction(shuffleFlag, repeatFlag, (byte) 1);
                            composer.updateRememberedValue(rememberedFirst);
                        }
                        ValueSink firstUpdate = (ValueSink) rememberedFirst;
                        boolean changed3 = composer.changed(repeatFlag);
                        Object rememberedSecond = composer.rememberedValue();
                        if (changed3 || rememberedSecond == empty) {
                            rememberedSecond = new UpdateAction(shuffleFlag, repeatFlag, (byte) 2);
                            composer.updateRememberedValue(rememberedSecond);
                        }
                        ValueSink secondUpdate = (ValueSink) rememberedSecond;
                        EditIcons.showEditControls(queueState, clearAction, null, firstUpdate, secondUpdate, composer, 0);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                ContentScope scope = (ContentScope) scopeArg1;
                Composer composer = (Composer) composerArg2;
                int i = ((Integer) changedArg3).intValue();
                scope.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    // The per-item loop sits in its own group, closed before the none option, so
                    // the number of items can vary between calls.
                    composer.startGroup(-1495680406);
                    OptionSource source = (OptionSource) state;
                    ValueSink noneAction = (ValueSink) value;
                    ValueSink selectAction = (ValueSink) extra;
                    OptionSource optionList = source;
                    Iterable items = optionList.items;
                    int selected = optionList.selected;
                    int index = 0;
                    for (Object obj : items) {
                        int nextIndex = index + 1;
                        // The running index only goes negative after int overflow; that case
                        // throws instead of assigning a wrong position.
                        if (index < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        String str = (String) obj;
                        // An item is shown selected when its position equals selected; for example
                        // selected 2 marks the third item.
                        boolean isSelected = selected == index;
                        // Each item's callback is rebuilt when the select sink or the text at that
                        // position changes.
                        boolean changed = composer.changed(selectAction) | composer.changed(str);
                        Object rc = composer.rememberedValue();
                        if (changed || rc == empty) {
                            rc = new SelectOptionAction(selectAction, str, (byte) 1);
                            composer.updateRememberedValue(rc);
                        }
                        OptionButtons.radioOption(isSelected, (Computation) rc, ComposableLambdas.rememberComposableLambda(-40830992, new pl0(str, (byte) 1), composer), null, optionList.title, null, null, null, null, composer, 384);
                        index = nextIndex;
                    }
                    composer.endGroup(false);
                    // Any negative selected value marks the extra none option, so selected -1
                    // leaves every item unselected and this option selected.
                    boolean noneSelected = selected < 0;
                    boolean changed2 = composer.changed(noneAction) | composer.changedInstance(source);
                    Object noneRemembered = composer.rememberedValue();
                    if (changed2 || noneRemembered == empty) {
                        noneRemembered = new ActionLambda(noneAction, source, (byte) 27);
                        composer.updateRememberedValue(noneRemembered);
                    }
                    OptionButtons.radioOption(noneSelected, (Computation) noneRemembered, OptionButtons.EMPTY_LABEL, null, optionList.title, null, null, null, null, composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                ContentScope scope = (ContentScope) scopeArg1;
                Composer composer = (Composer) composerArg2;
                int i = ((Integer) changedArg3).intValue();
                scope.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    Repository repository = (Repository) state;
                    TextStyles.styledText(StringResources.stringRes(R.string.replay_gain, composer), composer, 0);
                    // Three fixed pairs of mode and label resource are shown in the order off,
                    // track, album.
                    for (MediaIdPair pair : (List<MediaIdPair>) CollectionUtils.toList(new MediaIdPair[]{new MediaIdPair(ReplayGainMode.OFF, R.string.rg_off), new MediaIdPair(ReplayGainMode.TRACK, R.string.rg_track), new MediaIdPair(ReplayGainMode.ALBUM, R.string.rg_album)})) {
                        ReplayGainMode mode = (ReplayGainMode) pair.first;
                        int labelRes = ((Number) pair.second).intValue();
                        String text = StringResources.stringRes(labelRes, composer);
                        // The mode currently held by the repository decides which row is marked
                        // selected; since the three modes differ, at most one matches.
                        boolean selected = ((ReplayGainMode) repository.selectedMode.getValue()) == mode;
                        // The mode is keyed by its ordinal, so the cached select action is rebuilt
                        // when a different mode lands at this position.
                        boolean changed = composer.changedInstance(repository) | composer.changedInt(mode.ordinal());
                        Object selectAction = composer.rememberedValue();
                        if (changed || selectAction == empty) {
                            selectAction = new SelectModeAction(repository, mode, (MutableFlag) value, (MutableFlag) extra, (byte) 1);
                            composer.updateRememberedValue(selectAction);
                        }
                        TextStyles.selectableOption(text, selected, null, (Computation) selectAction, composer, 0, 4);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                ContentScope scope = (ContentScope) scopeArg1;
                Composer composer = (Composer) composerArg2;
                int i = ((Integer) changedArg3).intValue();
                scope.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    String track = (String) value;
                    // With no captured track text, the idle string from the Context is used as the
                    // title.
                    String title = track != null ? track : ((Context) state).getString(R.string.widget_idle);
                    // The last TextStyle argument 120 has bits 2 and 4 clear, so both the 15 sp
                    // size and the medium weight are kept.
                    TextRenderer.render(title, null, new TextStyle(((ThemeValues) composer.consume(LocalSources.LocalTheme)).primary, new TextUnit(TextColor.sp(15)), new FontWeightMedium(), 120), 1, composer, 3072);
                    // The subtitle line is drawn only for non-empty text; an empty string still
                    // opens and closes a group.
                    if (((String) extra).length() > 0) {
                        composer.startGroup(-1312865977);
                        // Mask 124 sets bit 4, so TextStyle stores a null font weight while the 13
                        // sp size is kept.
                        TextRenderer.render((String) extra, null, new TextStyle(((ThemeValues) composer.consume(LocalSources.LocalTheme)).secondary, new TextUnit(TextColor.sp(13)), null, 124), 1, composer, 3072);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-1312653999);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Any index not matched above builds a clickable button from a repository, a song
                // and an action.
                RowScope scope = (RowScope) scopeArg1;
                Composer composer = (Composer) composerArg2;
                int i = ((Integer) changedArg3).intValue();
                scope.getClass();
                if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                    Repository repository = (Repository) state;
                    Song song = (Song) value;
                    Computation action = (Computation) extra;
                    ea3 paddingValues = PaddingHelpers.defaultPadding;
                    // The click task is rebuilt when the repository or song instance, or the
                    // action, changes.
                    boolean changed = composer.changedInstance(repository) | composer.changedInstance(song) | composer.changed(action);
                    Object rc = composer.rememberedValue();
                    if (changed || rc == empty) {
                        rc = new TaskRunner(repository, action, song, (byte) 25);
                        composer.updateRememberedValue(rc);
                    }
                    // The cached task becomes the click handler of a clickable modifier built on
                    // the default modifier.
                    ShareIcons.showButton(paddingValues, ClickModifiers.clickable(ModifierCompanion.DEFAULT, false, null, null, (Computation) rc, 15), null, null, null, null, composer, 6, 508);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return unit;
    }
}
