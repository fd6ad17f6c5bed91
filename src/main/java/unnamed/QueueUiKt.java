/*
 * Gathers independent static helpers that share no state with each other. The largest one emits
 * the queue sheet UI through the composer: it remembers per-sheet state, snapshots the queue
 * items, starts effects keyed to that state, lays out a header with a count and a save button, and
 * hands a list handler to a bottom sheet. Smaller helpers cover mapping color states, attaching
 * saved state to a lifecycle, suspending on a future, resolving alignment lines, computing the
 * next run time for scheduled work, classifying drag states, validating packed unit values, and
 * collecting the items between two ids. The rest find view-tree owners and database columns, pack
 * floats into longs and sum dimensions.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewParent;

import dev.bones.player.BonesApp;
import dev.d9d.bones.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;

/**
 * Declared abstract so it is never instantiated; every member shown is static.
 */
public abstract class QueueUiKt {
    public static CachedValue cached;

    /**
     * Maps the six ColorState ordinals to fixed ColorPalette colors. The palette is read from the
     * composition only so that it is checked for null, since the returned colors are static
     * fields. Any other ordinal goes to Failures.fail() and then returns null.
     */
    public static final ColorValue colorForState(ColorState colorState, UiComposer composer) {
        ColorPalette colorScheme = (ColorPalette) composer.consume(ThemeKeys.colorScheme);
        switch (colorState.ordinal()) {
            case 0:
                colorScheme.getClass();
                return ColorPalette.stateColor0;
            case 1:
                colorScheme.getClass();
                return ColorPalette.stateColor1;
            case 2:
                colorScheme.getClass();
                return ColorPalette.stateColor2;
            case 3:
                colorScheme.getClass();
                return ColorPalette.stateColor3;
            case 4:
                colorScheme.getClass();
                return ColorPalette.stateColor4;
            case 5:
                colorScheme.getClass();
                return ColorPalette.stateColor5;
            default:
                Failures.fail();
                return null;
        }
    }

    /**
     * Renders the queue sheet and tracks which parameters changed so the body can be skipped. Each
     * parameter owns a pair of dirty bits: the upper bit of the pair is set when it changed, the
     * lower bit when it did not. Bits of defaultFlags mark computation2, expanded and computation3
     * as defaulted. The restart scope set at the end lets the sheet recompose alone with the same
     * arguments.
     */
    public static final void queueSheet(QueueState queueState, Computation computation, Computation computation2, boolean expanded, Computation computation3, Repository repository, ValueSink valueSink, ValueSink valueSink2, UiComposer composer, int changedFlags, int defaultFlags) {
        composer.startRestartGroup(768606124);
        // queueState's pair uses 4 for changed and 2 for unchanged. These are the low bits that
        // `flags & 14` later forwards to Checks.remember.
        int dirty = changedFlags | (composer.changedInstance(queueState) ? 4 : 2);
        Computation computation5;
        // A defaulted parameter ORs both bits of its pair, here 384 = 256 | 128. Its real value is
        // only filled in later, inside the defaults block.
        if ((defaultFlags & 4) != 0) {
            dirty |= 384;
            computation5 = computation2;
        } else {
            computation5 = computation2;
            dirty |= composer.changedInstance(computation5) ? 256 : 128;
        }
        boolean isExpanded;
        if ((defaultFlags & 8) != 0) {
            dirty |= 3072;
            isExpanded = expanded;
        } else {
            isExpanded = expanded;
            dirty |= composer.changed(isExpanded) ? 2048 : 1024;
        }
        Computation computation6;
        if ((defaultFlags & 16) != 0) {
            dirty |= 24576;
            computation6 = computation3;
        } else {
            computation6 = computation3;
            dirty |= composer.changedInstance(computation6) ? 16384 : 8192;
        }
        int flags = dirty | (composer.changedInstance(repository) ? 131072 : 65536) | (composer.changedInstance(valueSink) ? 1048576 : 524288) | (composer.changedInstance(valueSink2) ? 8388608 : 4194304);
        // The body runs when the masked dirty bits differ from the all-unchanged pattern, or when
        // bit 1 of the flags asks for it. Otherwise the whole group is skipped at the bottom of
        // the method.
        if (composer.shouldExecute(flags & 1, (flags & 4793491) != 4793490)) {
            composer.startDefaults();
            // Defaults are resolved only on a normal pass or while skipping. Otherwise the
            // defaults group is skipped and the values passed in are kept.
            if ((changedFlags & 1) == 0 || composer.getSkipping()) {
                if ((defaultFlags & 4) != 0) {
                    // The default computation2 is created once and remembered in this slot, so
                    // recompositions reuse the same TypedSupplier instance.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == CompositionKeys.EMPTY) {
                        rememberedValue = new TypedSupplier((byte) 4);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    computation5 = (Computation) rememberedValue;
                }
                if ((defaultFlags & 8) != 0) {
                    isExpanded = false;
                }
                if ((defaultFlags & 16) != 0) {
                    computation6 = null;
                }
            } else {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // Holds the song whose menu is open. It starts as null, which means no menu is shown.
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == CompositionKeys.EMPTY) {
                rememberedValue2 = MoreIcons.mutableState(null);
                composer.updateRememberedValue(rememberedValue2);
            }
            MutableFlag mutableFlag = (MutableFlag) rememberedValue2;
            RememberedState remember = Checks.remember(queueState, composer, flags & 14);
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == CompositionKeys.EMPTY) {
                // Remembered once around mutableFlag. This sink is handed to QueueCallbacks, so
                // the callbacks and the menu branch below share the same song holder.
                rememberedValue3 = new QueueSheetSink(mutableFlag, (byte) 12);
                composer.updateRememberedValue(rememberedValue3);
            }
            QueueCallbacks queueCallbacks = new QueueCallbacks(queueState, repository, valueSink, valueSink2, (ValueSink) rememberedValue3, remember, computation5);
            Song song = (Song) mutableFlag.getValue();
            // The two branches open groups with different keys, so the slot table stays consistent
            // when the menu appears or disappears. The single end(false) after the branch closes
            // whichever group was opened.
            if (song != null) {
                composer.startReplaceableGroup(1074972250);
                Object rememberedValue4 = composer.rememberedValue();
                if (rememberedValue4 == CompositionKeys.EMPTY) {
                    rememberedValue4 = new ItemProvider(mutableFlag, (byte) 8);
                    composer.updateRememberedValue(rememberedValue4);
                }
                // `(flags >> 15) & 14` moves repository's dirty pair (65536/131072) into the first
                // parameter slot. For example, 131072 >> 15 = 4, and 4 | 392 = 396.
                SongMenu.bindSong(repository, song, (Computation) rememberedValue4, composer, ((flags >> 15) & 14) | 392);
            } else {
                composer.startReplaceableGroup(1074972249);
            }
            composer.end(false);
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == CompositionKeys.EMPTY) {
                // A version counter starting at 0. Its value keys the item snapshot further down,
                // so any change to it forces that list to be rebuilt.
                rememberedValue5 = new IntState(0);
                composer.updateRememberedValue(rememberedValue5);
            }
            IntState intState = (IntState) rememberedValue5;
            boolean changed = composer.changed(queueState);
            Object rememberedValue6 = composer.rememberedValue();
            if (changed || rememberedValue6 == CompositionKeys.EMPTY) {
                // Reset to queueState's initial index whenever queueState changes. Otherwise the
                // stored index survives recomposition.
                rememberedValue6 = new IntState(queueState.getInitialIndex());
                composer.updateRememberedValue(rememberedValue6);
            }
            IntState intState2 = (IntState) rememberedValue6;
            boolean changed2 = composer.changed(queueState);
            Object rememberedValue7 = composer.rememberedValue();
            if (changed2 || rememberedValue7 == CompositionKeys.EMPTY) {
                // The selected index is re-seeded from queueState under the same condition as the
                // index above, so both start fresh together for a new queue.
                rememberedValue7 = MoreIcons.mutableState(queueState.getSelectedIndex());
                composer.updateRememberedValue(rememberedValue7);
            }
            MutableFlag mutableFlag2 = (MutableFlag) rememberedValue7;
            boolean changed3 = composer.changed(intState2) | composer.changedInstance(queueState) | composer.changed(mutableFlag2);
            Object rememberedValue8 = composer.rememberedValue();
            if (changed3 || rememberedValue8 == CompositionKeys.EMPTY) {
                // Rebuilt when the index state, the queue or the selection holder changes. It
                // receives the version counter intState, so it is the piece that can trigger a
                // snapshot rebuild.
                QueueSheetSink effect = new QueueSheetSink(queueState, intState2, intState, mutableFlag2, (byte) 8);
                composer.updateRememberedValue(effect);
                rememberedValue8 = effect;
            }
            // Runs the effect sink keyed to queueState.
            Tombstone.sideEffect(queueState, (ValueSink) rememberedValue8, composer);
            int value = intState.getValue();
            boolean changed4 = composer.changed(queueState);
            boolean itemsChanged = composer.changed(value) | changed4;
            Object rememberedValue9 = composer.rememberedValue();
            if (itemsChanged || rememberedValue9 == CompositionKeys.EMPTY) {
                // Copies the items at indices 0 until itemCount into a new list. For example,
                // itemCount 3 gives [item0, item1, item2], and 0 gives an empty list. The copy is
                // redone only when queueState or the counter's value changes.
                kotlin.ranges.IntRange until = Checks.until(0, queueState.getItemCount());
                ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOf(until, 10));
                Iterator it = until.iterator();
                while (((kotlin.collections.IntIterator) it).hasNext()) {
                    arrayList.add(queueState.getItemAt(((kotlin.collections.IntIterator) it).nextInt()));
                }
                composer.updateRememberedValue(arrayList);
                rememberedValue9 = arrayList;
            }
            List list2 = (List) rememberedValue9;
            MutableFlag appState = StateCollectors.collectAsState((kotlinx.coroutines.flow.StateFlow) BonesApp.instance.state, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer, 48, 2);
            Object rememberedValue10 = composer.rememberedValue();
            if (rememberedValue10 == CompositionKeys.EMPTY) {
                rememberedValue10 = Tombstone.rememberScope(composer);
                composer.updateRememberedValue(rememberedValue10);
            }
            // A single coroutine scope is remembered for this slot and later passed to the list
            // handler for launched work.
            kotlinx.coroutines.CoroutineScope taskScope = (kotlinx.coroutines.CoroutineScope) rememberedValue10;
            SnackbarState rememberSnackbarState = SnackbarStateFactory.rememberSnackbarState(composer);
            boolean changed5 = composer.changedInstance(list2) | composer.changed(intState2) | composer.changed(rememberSnackbarState);
            Object rememberedValue11 = composer.rememberedValue();
            if (changed5 || rememberedValue11 == CompositionKeys.EMPTY) {
                // Recreated when the list, the index state or the snackbar state changes.
                // launchEffect restarts it whenever the index value or the list size changes.
                QueueScrollTask coroutineTask = new QueueScrollTask(list2, rememberSnackbarState, intState2, null, (byte) 26);
                composer.updateRememberedValue(coroutineTask);
                rememberedValue11 = coroutineTask;
            }
            Tombstone.launchEffect(Integer.valueOf(intState2.getValue()), Integer.valueOf(list2.size()), (BinaryAction) rememberedValue11, composer);
            // Converts 64 density units to pixels with the current density. For example, at
            // density 2 this gives 128 px. The handler receives it as thresholdPx.
            float thresholdPx = ((DensityScale) composer.consume(LocalDensity.current)).toPx(64.0f);
            Object rememberedValue12 = composer.rememberedValue();
            if (rememberedValue12 == CompositionKeys.EMPTY) {
                // Starts at -1 and is only given to the list handler.
                rememberedValue12 = new IntState(-1);
                composer.updateRememberedValue(rememberedValue12);
            }
            IntState intState3 = (IntState) rememberedValue12;
            Object rememberedValue13 = composer.rememberedValue();
            if (rememberedValue13 == CompositionKeys.EMPTY) {
                rememberedValue13 = new HueSource(0.0f);
                composer.updateRememberedValue(rememberedValue13);
            }
            final HueSource hueSource = (HueSource) rememberedValue13;
            ModifierCompanion modifierCompanion = ModifierCompanion.base;
            UiModifier testTag = TestTags.testTag(SizeModifiers.fillFraction(modifierCompanion, 1.0f), "queueSheet");
            SpacedArrangement arrangement = Alignments.top;
            AxisAlignment shape = Tokens.startAlignment;
            // Each emitted node follows the same order: prepare, then create on insert or reuse
            // otherwise, then set the measure policy, the node, the compound hash and the
            // modifier.
            ComposeLayout columnLayout = LayoutHelper.column(arrangement, shape, composer, 0);
            int currentHash = Long.hashCode(composer.compoundKeyHash);
            Node currentNode = composer.currentNode();
            UiModifier materialize = CollectionUtils.materialize(composer, testTag);
            Tracer tracer = Tracer.INSTANCE;
            tracer.getClass();
            composer.prepareNode();
            if (composer.inserting) {
                composer.createNode(FocusNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            SetterKey setter3 = Tokens.SET_MEASURE_POLICY;
            MoreIcons.set(setter3, composer, columnLayout);
            SetterKey constructor = Tokens.SET_NODE;
            MoreIcons.set(constructor, composer, currentNode);
            SetterKey constructor2 = Tokens.SET_HASH;
            Integer valueOf = Integer.valueOf(currentHash);
            MoreIcons.set(constructor2, composer, valueOf);
            MoreIcons.commitHash(composer);
            SetterKey constructor3 = Tokens.SET_MODIFIER;
            MoreIcons.set(constructor3, composer, materialize);
            // The header's click label depends on the current expanded flag.
            String stringResource = StringResources.stringResource(isExpanded ? R.string.collapse_queue : R.string.expand_queue, composer);
            UiModifier headerModifier;
            // With no computation3 the header gets the plain modifier and is not clickable.
            // Otherwise it is made clickable with the label and wrapped in semantics.
            if (computation6 == null) {
                composer.startReplaceableGroup(1061916478);
                composer.end(false);
                headerModifier = modifierCompanion;
            } else {
                composer.startReplaceableGroup(1061921579);
                UiModifier header = ClickModifiers.clickable(TestTags.testTag(modifierCompanion, "queueHeader"), false, stringResource, new SemanticRole(0), computation6, 9);
                // These checks read dirty bits set earlier. `(flags & 7168) == 2048` means
                // expanded was reported changed, and `(flags & 57344) == 16384` means computation3
                // was. Either one forces a new LambdaState.
                boolean toggleChanged = ((flags & 7168) == 2048) | ((57344 & flags) == 16384);
                Object rememberedValue14 = composer.rememberedValue();
                if (toggleChanged || rememberedValue14 == CompositionKeys.EMPTY) {
                    LambdaState lambdaState = new LambdaState(isExpanded, computation6, (byte) 1);
                    composer.updateRememberedValue(lambdaState);
                    rememberedValue14 = lambdaState;
                }
                headerModifier = Card.semantics(header, false, (ValueSink) rememberedValue14);
                composer.end(false);
            }
            ComposeLayout columnLayout2 = LayoutHelper.column(arrangement, shape, composer, 0);
            int executionHash = Long.hashCode(composer.compoundKeyHash);
            Node currentNode2 = composer.currentNode();
            UiModifier materialize2 = CollectionUtils.materialize(composer, headerModifier);
            composer.prepareNode();
            if (composer.inserting) {
                composer.createNode(FocusNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            MoreIcons.set(setter3, composer, columnLayout2);
            MoreIcons.set(constructor, composer, currentNode2);
            NodeSetters.setHash(executionHash, composer, constructor2, composer);
            MoreIcons.set(constructor3, composer, materialize2);
            // The drag handle box is emitted only when the header is clickable. The else branch
            // opens and closes an empty group to keep the slot table aligned.
            if (computation6 != null) {
                composer.startReplaceableGroup(-232764620);
                UiModifier width = SizeModifiers.width(SizeModifiers.fillFraction(modifierCompanion, 1.0f), 16.0f);
                BoxPolicy boxPolicy = BoxLayouts.measurePolicy(Tokens.CENTER, false);
                int currentHash2 = Long.hashCode(composer.compoundKeyHash);
                Node currentNode3 = composer.currentNode();
                UiModifier materialize3 = CollectionUtils.materialize(composer, width);
                composer.prepareNode();
                if (composer.inserting) {
                    composer.createNode(FocusNode.CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                MoreIcons.set(setter3, composer, boxPolicy);
                MoreIcons.set(constructor, composer, currentNode3);
                NodeSetters.setHash(currentHash2, composer, constructor2, composer);
                MoreIcons.set(constructor3, composer, materialize3);
                // Drag handle shown above the header
                BoxLayouts.box(AddIcons.applyStyle(EditIcons.border(SizeModifiers.width(SizeModifiers.height(modifierCompanion, 32.0f), 4.0f), BorderStrokeKt.create(2.0f)), ((PlaybackInfo) composer.consume(LocalPlaybackInfo.current)).color, BorderStrokeKt.rectangle), composer, 0);
                // end(true) closes the box's node, and end(false) closes the replaceable group
                // around it.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(-232474398);
                composer.end(false);
            }
            // The header row is full width, at least 48 tall, with padding on the start and end
            // sides.
            UiModifier padding = AddIcons.padding(SizeModifiers.heightIn(SizeModifiers.fillFraction(modifierCompanion, 1.0f), 48.0f, 2), 16.0f, 0.0f, 8.0f, 0.0f, 10);
            AxisAlignment verticalAlign = Tokens.CENTER_VERTICALLY;
            ux3.RowPolicy rowPolicy = ux3.a(kc5.a, verticalAlign, composer, 48);
            int currentHash3 = Long.hashCode(composer.compoundKeyHash);
            Node currentNode4 = composer.currentNode();
            UiModifier materialize4 = CollectionUtils.materialize(composer, padding);
            composer.prepareNode();
            if (composer.inserting) {
                composer.createNode(FocusNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            MoreIcons.set(setter3, composer, rowPolicy);
            MoreIcons.set(constructor, composer, currentNode4);
            NodeSetters.setHash(currentHash3, composer, constructor2, composer);
            MoreIcons.set(constructor3, composer, materialize4);
            // The count text takes the remaining width through the weight modifier. The number
            // shown is the snapshot size, not a live count.
            String queueCount = StringResources.stringResourceWithArgs(R.string.queue_count, new Object[]{Integer.valueOf(list2.size())}, composer);
            WeightModifier weight = new WeightModifier(1.0f, true);
            TextColor contentColor = ((ComposeTheme) composer.consume(LocalTheme.current)).contentColor;
            TextLayout.text(queueCount, weight, ((PlaybackInfo) composer.consume(LocalPlaybackInfo.current)).color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, contentColor, composer, 0, 0, 131064);
            // The save button is enabled only when the snapshot has at least one item. Its click
            // runs the computation parameter.
            boolean hasItems = true;
            if (list2.isEmpty()) {
                hasItems = false;
            }
            ContainerHelpers.button(computation, TestTags.testTag(SizeModifiers.heightIn(modifierCompanion, 48.0f, 2), "queueSave"), hasItems, QueueSheetContent.saveContent, composer, 3126, 0);
            // The first end closes the row and the second closes the header column, leaving the
            // outer column open for the sheet.
            composer.end(true);
            composer.end(true);
            WeakHashMap weakHashMap = WeakMapHolder.map;
            SystemInsets insets = StringResources.colors(composer).palette;
            ViewModelOwner viewModelOwner = new ViewModelOwner(insets, (DensityScale) composer.consume(LocalDensity.current));
            // Dirty bits decide most of these checks. `(flags & 896) == 256` means computation2
            // changed. Repository counts as changed when its pair equals 131072;
            // composer.changedInstance is consulted for it only under the XOR test on its bits.
            boolean changed7 = composer.changedInstance(list2) | composer.changed(intState2) | composer.changed(appState) | composer.changedInstance(queueState)
                    | (((458752 & flags) ^ 196608) > 131072 && composer.changedInstance(repository) || (196608 & flags) == 131072) | (flags & 896) == 256
                    | composer.changed(mutableFlag2) | composer.changedInstance(taskScope) | composer.changed(thresholdPx) | composer.changedInstance(queueCallbacks);
            Object rememberedValue15 = composer.rememberedValue();
            if (changed7 || rememberedValue15 == CompositionKeys.EMPTY) {
                // The handler captures every piece of sheet state together with the callbacks.
                // Because of that, it must be rebuilt whenever any of the inputs checked above
                // changes.
                QueueEffectHandler queueEffectHandler = new QueueEffectHandler(list2, queueState, intState2, intState3, appState, repository, queueCallbacks, computation5, hueSource, mutableFlag2, taskScope, thresholdPx);
                composer.updateRememberedValue(queueEffectHandler);
                rememberedValue15 = queueEffectHandler;
            }
            // Hosts the queue list in the bottom sheet, driven by the remembered handler and the
            // snackbar state.
            SheetLists.bottomSheet(0, 505, null, null, null, null, (ValueSink) rememberedValue15, composer, rememberSnackbarState, null, viewModelOwner, false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The scope captures the resolved computation5 and computation6 together with the original
        // flags, so a restart recomposes with the same inputs.
        ComposerScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new QueueFactory(queueState, computation, computation5, isExpanded, computation6, repository, valueSink, valueSink2, changedFlags, defaultFlags);
        }
    }

    public static EmptyState emptyState() {
        return new EmptyState(null);
    }

    /**
     * Attaches the saved-state view model found in the extras, at most once. A missing entry or
     * one already attached does nothing. When the lifecycle is not INITIALIZED but still sorts
     * before STARTED, restoration is left to a RecreationObserver. Otherwise restoreState runs at
     * once.
     */
    public static final void bindViewModelLifecycle(ExtrasBundle extrasBundle, StateRegistry registry, LifecycleHandle lifecycle) {
        registry.getClass();
        lifecycle.getClass();
        SavedStateViewModel savedStateViewModel = (SavedStateViewModel) extrasBundle.get("androidx.lifecycle.savedstate.vm.tag");
        if (savedStateViewModel != null && !savedStateViewModel.attached) {
            savedStateViewModel.attach(registry, lifecycle);
            LifecyclePhase lifecyclePhase = lifecycle.getCurrentState();
            if (lifecyclePhase != LifecyclePhase.INITIALIZED && lifecyclePhase.compareTo(LifecyclePhase.STARTED) < 0) {
                lifecycle.addObserver(new RecreationObserver(lifecycle, registry, (byte) 1));
            } else {
                registry.restoreState();
            }
        }
    }

    /**
     * Suspends until the future finishes. A future that is already done returns its result
     * straight away, with an ExecutionException unwrapped to its cause. Otherwise a cancellable
     * continuation is resumed by a listener on an inline executor, and a cancel handler is tied to
     * the same future. Every throwable is rethrown unchecked.
     */
    public static final Object awaitFuture(FutureHolder listenableFuture, ContinuationRef continuation) {
        try {
            PendingFuture future = listenableFuture.future;
            try {
                // Keeps the checked ExecutionException catch below valid
                if (false) {
                    throw (ExecutionException) null;
                }
                if (future.isDone()) {
                    return PendingFuture.getResult(listenableFuture);
                }
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                // A null cause throws a NullPointerException here instead of being rethrown.
                cause.getClass();
                throw cause;
            }
            SuspendHandle cancellableContinuation = new SuspendHandle(1, kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation));
            cancellableContinuation.initCancellability();
            future.addListener(new ResumeListener(listenableFuture, cancellableContinuation, (byte) 16), InlineExecutor.INSTANCE);
            cancellableContinuation.invokeOnCancellation(new CancelHandler(listenableFuture, (byte) 3));
            // Returns the value, or the suspension marker if the listener has not fired yet.
            return cancellableContinuation.getResult();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Finds the alignment line's position. A value that the node itself measured wins. Otherwise
     * it falls back to the parent's value plus one half of the parent's packed size, and
     * Integer.MIN_VALUE means not found.
     */
    public static final int calculateAlignment(LayoutBox layoutNode, AlignLine line) {
        LayoutBox parent = layoutNode.getParent();
        if (parent == null) {
            LayoutChecks.error("Child of " + layoutNode + " cannot be null when calculating alignment line");
        }
        if (layoutNode.getMeasureResult().getAlignmentLines().containsKey(line)) {
            Integer integer = (Integer) layoutNode.getMeasureResult().getAlignmentLines().get(line);
            // A key present with a null value falls through to Integer.MIN_VALUE; the parent is
            // not consulted.
            if (integer != null) {
                return integer;
            }
        } else {
            int alignmentLine = parent.getAlignmentLine(line);
            if (alignmentLine != Integer.MIN_VALUE) {
                boolean wasMeasuring = parent.measuringPending;
                boolean wasPlacing = layoutNode.placingPending;
                // The pending flags are raised only for the remeasure and then restored to their
                // saved values, so the call leaves both flags as they were.
                parent.measuringPending = true;
                layoutNode.placingPending = true;
                layoutNode.remeasure();
                parent.measuringPending = wasMeasuring;
                layoutNode.placingPending = wasPlacing;
                // Horizontal lines add the low 32 bits of the packed size, and other lines add the
                // high 32 bits. For example, a line at 10 with a high half of 20 and a low half of
                // 5 gives 15 if horizontal and 30 otherwise.
                return alignmentLine + ((int) (!(line instanceof HorizontalAlignLine) ? parent.getPackedSize() >> 32 : parent.getPackedSize() & 4294967295L));
            }
        }
        return Integer.MIN_VALUE;
    }

    /**
     * Returns the absolute time of the next run. Priority goes in order: an override on periodic
     * work, then retry backoff, then the one-off delay, then the periodic interval.
     */
    public static long computeNextDelay(boolean isRetryable, int retryCount, BackoffPolicy initialBackoffSeconds, long currentDelayMillis, long startTime, int runCount, boolean periodic, long initialDelay, long flexDuration, long intervalDuration, long overrideTime) {
        initialBackoffSeconds.getClass();
        // An override applies only to periodic work. The first run uses it as is. Later runs use
        // it only if it is at least the minimum gap after startTime.
        if (overrideTime != Long.MAX_VALUE && periodic) {
            // 900000 ms = 15 minutes
            return (runCount == 0 || overrideTime >= startTime + 900000) ? overrideTime : startTime + 900000;
        }
        if (isRetryable) {
            // With LINEAR the backoff is retryCount times the delay. With any other policy it is
            // delay * 2^(retryCount - 1). For delay 30000 and retryCount 3, that gives 90000
            // linear or 120000 otherwise.
            long min = initialBackoffSeconds == BackoffPolicy.LINEAR ? retryCount * currentDelayMillis : (long) Math.scalb(currentDelayMillis, retryCount - 1);
            // Backoff is capped at 18000000 ms (5 hours)
            return startTime + (min > 18000000 ? 18000000L : min);
        }
        if (!periodic) {
            // A startTime of -1 means never, so the result is Long.MAX_VALUE.
            return startTime == -1 ? Long.MAX_VALUE : startTime + initialDelay;
        }
        long next = runCount == 0 ? startTime + initialDelay : startTime + intervalDuration;
        // Only the first periodic run with a flex shorter than the interval adds the gap. For
        // example, with interval 3600000, flex 900000 and initialDelay 0, the result is startTime
        // + 2700000.
        return (flexDuration == intervalDuration || runCount != 0) ? next : (intervalDuration - flexDuration) + next;
    }

    public static final boolean isFullyCollapsed(PointerSample dragState) {
        // True only when the sample is not moving, not settling, and open.
        return (dragState.isMoving() || dragState.settling || !dragState.open) ? false : true;
    }

    public static final boolean isFullyExpanded(PointerSample dragState) {
        // True only when not settling and open; movement is ignored.
        return (dragState.settling || !dragState.open) ? false : true;
    }

    public static final boolean isCollapsing(PointerSample dragState) {
        // True only when not moving, settling, and not open.
        return (dragState.isMoving() || !dragState.settling || dragState.open) ? false : true;
    }

    public static final boolean isExpanding(PointerSample dragState) {
        // True only when settling and not open, whether moving or not.
        return (!dragState.settling || dragState.open) ? false : true;
    }

    public static final void checkSpecified(long packed) {
        UnitType[] unitTypes = TextUnit.unitTypes;
        // Zero in the masked bits marks the value as Unspecified, and then the require fails.
        if ((packed & 1095216660480L) == 0L) {
            Asserts.require("Cannot perform operation for Unspecified type.");
        }
    }

    public static final void checkSameTypeSpecified(long first, long second) {
        UnitType[] unitTypes = TextUnit.unitTypes;
        if ((first & 1095216660480L) == 0L || (1095216660480L & second) == 0L) {
            Asserts.require("Cannot perform operation for Unspecified type.");
        }
        // Both values must be specified and also carry the same unit type, otherwise the require
        // fails with both type names.
        if (!UnitType.same(TextUnit.getUnitType(first), TextUnit.getUnitType(second))) {
            Asserts.require("Cannot perform operation for " + UnitType.nameOf(TextUnit.getUnitType(first)) + " and " + UnitType.nameOf(TextUnit.getUnitType(second)));
        }
    }

    /**
     * Checks only the first count entries. A count larger than the array length throws an
     * ArrayIndexOutOfBoundsException before reaching any null.
     */
    public static void requireNonNullElements(int count, Object[] array) {
        for (int i = 0; i < count; i++) {
            if (array[i] == null) {
                throw new NullPointerException(HashUtil.format("at index ", i));
            }
        }
    }

    /**
     * Builds a map from item key to MeasureInfo for every item from the start id to the end id,
     * inclusive, in list order. Keys come from valueSink. Start and end items go through
     * itemPredicate with TRUE or FALSE and their anchor node, and the items between them go
     * through binaryAction.
     */
    public static final PositionMap collectItemsBetween(MeasureInfo measureInfo, ArrayList list, ValueSink valueSink, BinaryAction binaryAction, ItemPredicate itemPredicate) {
        long startId = measureInfo.start.id;
        MeasureAnchor end = measureInfo.end;
        long endId = end.id;
        // When both ends share an id, the map holds just that id with the given measureInfo, and
        // the list is not searched.
        if (startId == endId) {
            PositionMap positionMap = new PositionMap();
            positionMap.put(startId, measureInfo);
            return positionMap;
        }
        int size = list.size();
        boolean reversed = false;
        int startIndex = 0;
        int i = 0;
        // A linear scan for the first item whose key equals startId, with -1 when none matches.
        // The scan below does the same for endId.
        while (true) {
            if (i >= size) {
                startIndex = -1;
                break;
            }
            Object item = list.get(i);
            i++;
            if (((Number) valueSink.accept(item)).longValue() == startId) {
                break;
            }
            startIndex++;
        }
        int size2 = list.size();
        int endIndex = 0;
        int j = 0;
        while (true) {
            if (j >= size2) {
                endIndex = -1;
                break;
            }
            Object item = list.get(j);
            j++;
            if (((Number) valueSink.accept(item)).longValue() == endId) {
                break;
            }
            endIndex++;
        }
        if (startIndex != -1 && endIndex != -1) {
            int min = Math.min(startIndex, endIndex);
            int max = Math.max(startIndex, endIndex);
            // reversed is true when the start comes after the end. For example, with keys [5, 7,
            // 9], a start of 9 and an end of 5, it walks indices 0..2 with reversed set.
            if (startIndex > endIndex) {
                reversed = true;
            }
            PositionMap positionMap = new PositionMap();
            if (min <= max) {
                while (true) {
                    Object item = list.get(min);
                    long key = ((Number) valueSink.accept(item)).longValue();
                    MeasureInfo itemInfo;
                    if (key == startId) {
                        itemInfo = (MeasureInfo) itemPredicate.test(item, Boolean.TRUE, measureInfo.start.node, reversed);
                    } else if (key == endId) {
                        itemInfo = (MeasureInfo) itemPredicate.test(item, Boolean.FALSE, end.node, reversed);
                    } else {
                        itemInfo = (MeasureInfo) binaryAction.apply(item, reversed);
                    }
                    // Items whose callback returns null are left out of the map.
                    if (itemInfo != null) {
                        positionMap.put(key, itemInfo);
                    }
                    if (min == max) {
                        return positionMap;
                    }
                    min++;
                }
            }
            return positionMap;
        }
        // If either id is absent from the list, the shared Defaults2.ZERO map is returned.
        return Defaults2.ZERO;
    }

    /**
     * Walks from the view up through its View parents and returns the first StoreOwner stored
     * under the view-model-store-owner tag. Returns null once the chain reaches a non-View parent
     * or the root.
     */
    public static final StoreOwner findViewModelStoreOwner(View view) {
        view.getClass();
        View view2 = view;
        while (view2 != null) {
            Object tag = view2.getTag(R.id.view_tree_view_model_store_owner);
            StoreOwner viewModelStoreOwner = tag instanceof StoreOwner ? (StoreOwner) tag : null;
            if (viewModelStoreOwner != null) {
                return viewModelStoreOwner;
            }
            ViewParent parent = ViewUtils.parentOf(view2);
            view2 = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    /**
     * Returns the index of the named column. If the column is missing, it throws an
     * IllegalArgumentException that lists every column name in the statement.
     */
    public static final int getColumnIndexOrThrow(DbStatement statement, String name) {
        statement.getClass();
        int columnIndex = CursorUtils.getColumnIndex(statement, name);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        int columnCount = statement.getColumnCount();
        ArrayList arrayList = new ArrayList(columnCount);
        for (int i = 0; i < columnCount; i++) {
            arrayList.add(statement.getColumnName(i));
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: [" + CollectionsJoin.joinToString(arrayList, null, null, null, null, 63) + "]");
    }

    /**
     * Packs the value's raw float bits into the low 32 bits under the fixed 4294967296L tag.
     * fromInt does the same after converting the int to float.
     */
    public static final long fromDouble(double value) {
        return packColor(4294967296L, (float) value);
    }

    public static final long fromInt(int value) {
        return packColor(4294967296L, value);
    }

    /**
     * Tests the first 16 entries for an exact 4x4 identity, and entries beyond 16 are ignored.
     * Since -0.0f == 0.0f in Java, negative zeros still pass.
     */
    public static final boolean isIdentityMatrix(float[] matrix) {
        return matrix.length >= 16 && matrix[0] == 1.0f && matrix[1] == 0.0f && matrix[2] == 0.0f && matrix[3] == 0.0f && matrix[4] == 0.0f && matrix[5] == 1.0f && matrix[6] == 0.0f && matrix[7] == 0.0f && matrix[8] == 0.0f && matrix[9] == 0.0f && matrix[10] == 1.0f && matrix[11] == 0.0f && matrix[12] == 0.0f && matrix[13] == 0.0f && matrix[14] == 0.0f && matrix[15] == 1.0f;
    }

    public static boolean isAsciiByte(byte b) {
        // Signed comparison: true for 0..127 and for -64..-1, false for -128..-65.
        return b > -65;
    }

    /**
     * Tests the offset against a box of the given size, widened by the extension only when
     * direction is 1. Offset and extension hold float bits in their halves, while size holds ints.
     * For example, with width 100 and extension x 10, x = 105 is inside when direction is 1 but
     * outside otherwise.
     */
    public static final boolean isOutOfBounds(PointerSample dragState, long size, long extension) {
        int direction = dragState.direction == 1 ? 1 : 0;
        long offset = dragState.offset;
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) (offset & 4294967295L));
        float extensionX = Float.intBitsToFloat((int) (extension >> 32));
        float factor = direction;
        float extraX = extensionX * factor;
        float extraY = Float.intBitsToFloat((int) (extension & 4294967295L)) * factor;
        return x > (int) (size >> 32) + extraX | x < -extraX | y < -extraY
                | y > (int) (size & 4294967295L) + extraY;
    }

    public static final long scaleLength(long color, float factor) {
        // NaN or a factor of 1 or more returns the color unchanged. For example, a factor of 0.5
        // halves the value component.
        return !Float.isNaN(factor) && !(factor >= 1.0f) ? ColorPalette.withValue(color, ColorPalette.valueOf(color) * factor) : color;
    }

    public static final long packColor(long bits, float value) {
        long packed = bits | Float.floatToRawIntBits(value) & 4294967295L;
        UnitType[] unitTypes = TextUnit.unitTypes;
        return packed;
    }

    /**
     * Adds the anchor to the offset. While moving it returns 0 unless ignoreConsumed is set.
     */
    public static final long computeOffset(PointerSample dragState, boolean ignoreConsumed) {
        long anchor = dragState.anchor;
        long add = PackedOffset.add(dragState.offset, anchor);
        if (!ignoreConsumed && dragState.isMoving()) {
            return 0L;
        }
        return add;
    }

    /**
     * ordering2 decides outright at ordinals 0 and 2. Only at ordinal 1 is the result taken from
     * ordering, and any other ordinal goes to Failures.fail().
     */
    public static final RelativeOrder resolveOrder(RelativeOrder ordering, RelativeOrder ordering2) {
        switch (ordering2.ordinal()) {
            case 0:
                return RelativeOrder.BEFORE;
            case 1:
                switch (ordering.ordinal()) {
                    case 0:
                        return RelativeOrder.BEFORE;
                    case 1:
                        return RelativeOrder.ON;
                    case 2:
                        return RelativeOrder.AFTER;
                    default:
                        Failures.fail();
                        return null;
                }
            case 2:
                return RelativeOrder.AFTER;
            default:
                Failures.fail();
                return null;
        }
    }

    /**
     * Adds up each resource dimension converted from pixels back to density units. For example, 32
     * px at density 2 adds 16, and an empty list returns 0.
     */
    public static final float sumDimensions(List list, Resources resources) {
        Iterator it = list.iterator();
        float f = 0.0f;
        while (it.hasNext()) {
            f += resources.getDimension(((Number) it.next()).intValue()) / resources.getDisplayMetrics().density;
        }
        return f;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
