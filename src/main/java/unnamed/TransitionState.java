/*
 * Node in a tree of transitions that tracks a committed state in the shared TransitionTarget, a
 * target, the segment between them, timing, its own animations and its child transitions.
 * updateTarget and animateTo set where the node heads, and seek drives every animation and child
 * to a play time. When seek finds everything settled, finish commits the target, and each of these
 * methods walks the children recursively. renderContent hooks the node into composition and
 * launches an effect when an observed condition holds.
 */
package unnamed;

public final class TransitionState {
    public final TransitionTarget state;
    public final TransitionState parent;
    public final String label;
    /**
     * Holds the target the transition heads toward: updateTarget and animateTo write it, and
     * finish copies it into state.currentState.
     */
    public final StateCell currentValue;
    public final StateCell targetValue;
    /**
     * Holds the from and to states of the current run.
     */
    public final StateCell segment;
    public final TimeCell playTime;
    /**
     * Long.MIN_VALUE marks a run that has not started. seek stores its first time here, and finish
     * and animateTo restore the marker.
     */
    public final TimeCell startTime;
    /**
     * Set when the target changes before a run has started, and cleared by seek.
     */
    public final StateCell hasPendingUpdate;
    public final StateList animations;
    public final StateList children;
    /**
     * True once animateTo has begun a transition, and renderContent leaves the target alone while
     * it is set.
     */
    public final StateCell isTransitioning;

    public TransitionState(TransitionTarget state, TransitionState parent, String label) {
        this.state = state;
        this.parent = parent;
        this.label = label;
        this.currentValue = MoreIcons.mutableStateOf(getCurrentState());
        this.targetValue = MoreIcons.mutableStateOf(null);
        this.segment = MoreIcons.mutableStateOf(new SegmentValue(getCurrentState(), getCurrentState()));
        this.playTime = new TimeCell(0L);
        this.startTime = new TimeCell(Long.MIN_VALUE);
        this.hasPendingUpdate = MoreIcons.mutableStateOf(Boolean.FALSE);
        this.animations = new StateList();
        this.children = new StateList();
        this.isTransitioning = MoreIcons.mutableStateOf(Boolean.FALSE);
        StateObserver observer = new StateObserver(this, (byte) 1);
        Snapshots.observe(observer);
    }

    public final void renderContent(Object content, UiComposer composer, int changed) {
        composer.startRestartGroup(-1493585151);
        // Change flags: bits 0x6 describe the content argument, bits 0x30 this instance.
        int i;
        // Bit 4 means the content changed and bit 2 means it is unchanged; bit 8 asks for an
        // instance comparison instead of equality.
        if ((changed & 6) == 0) {
            i = (((changed & 8) == 0 ? composer.changed(content) : composer.changedInstance(content)) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            // Likewise, bits 32 and 16 mark whether this instance changed.
            i |= composer.changed(this) ? 32 : 16;
        }
        // The mask 19 covers bit 0 and both unchanged bits. For example, changed 0 with neither
        // argument changed gives i of 18, so the composer may skip.
        boolean hasSkipping = composer.shouldExecute(i & 1, (i & 19) != 18);
        if (hasSkipping) {
            // While animateTo's transition is active, the target is left alone and an empty group
            // is emitted.
            if (isAnimating()) {
                composer.startReplaceGroup(467722849);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(466062241);
                updateTarget(content);
                // The mask 112 covers this instance's bits, and a value of exactly 32 means this
                // instance changed, which forces a fresh observer.
                boolean changed2 = (i & 112) == 32;
                Object obj = composer.rememberedValue();
                EmptyComposerKey empty = CompositionKeys.EMPTY;
                // The observer is rebuilt when this instance changed or nothing is remembered yet,
                // and its boolean value decides whether the effect runs.
                if (changed2 || obj == empty) {
                    StateObserver observer = new StateObserver(this, (byte) 0);
                    obj = Snapshots.observe(observer);
                    composer.updateRememberedValue(obj);
                }
                boolean hasSkipping2 = ((Boolean)((ValueState)obj).getValue()).booleanValue();
                if (hasSkipping2) {
                    composer.startReplaceGroup(466470356);
                    Object obj2 = composer.rememberedValue();
                    if (obj2 == empty) {
                        obj2 = EffectHelpers.rememberCoroutineScope(composer);
                        composer.updateRememberedValue(obj2);
                    }
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)obj2;
                    boolean changed3 = composer.changedInstance(scope);
                    boolean selectChanged = (i & 112) == 32;
                    Object obj3 = composer.rememberedValue();
                    // The effect action is recreated when the scope or this instance changed, so
                    // that it refers to the current scope and node.
                    if (changed3 || selectChanged || obj3 == empty) {
                        obj3 = new EffectAction(scope, this, (byte) 8);
                        composer.updateRememberedValue(obj3);
                    }
                    EffectHelpers.launchEffect(scope, this, (AudioSupportCheck)obj3, composer);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(467712929);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // Hands the restart scope a block built from this node, the content and the original
            // change flags.
            updateScope.block = new RenderScopeUpdate(this, content, changed, (byte) 6);
        }
    }

    /**
     * Returns the longest duration among the node's own animations and, recursively, all
     * descendant transitions, or 0 when there are none. For example, animations of 200 and 350 and
     * a child reporting 500 give 500.
     */
    public final long getMaxDuration() {
        StateList animationList = this.animations;
        int animationCount = animationList.size();
        long maxDuration = 0L;
        for (int i = 0; i < animationCount; i++) {
            Object item = (animationList.get(i));
            long duration = ((TransitionAnimation)item).duration.get();
            maxDuration = Math.max(maxDuration, duration);
        }

        StateList childList = this.children;
        int childCount = childList.size();
        for (int i = 0; i < childCount; i++) {
            Object item = (childList.get(i));
            long childDuration = ((TransitionState)item).getMaxDuration();
            maxDuration = Math.max(maxDuration, childDuration);
        }
        return maxDuration;
    }

    public final Object getCurrentState() {
        StateCell ce = this.state.currentState;
        Object value = ce.getValue();
        return value;
    }

    /**
     * True as soon as one animation is unfinished or one child reports running, and false when
     * there are neither.
     */
    public final boolean isRunning() {
        StateList animationList = this.animations;
        int animationCount = animationList.size();
        for (int i = 0; i < animationCount; i++) {
            Object item = animationList.get(i);
            if (!((Boolean)((TransitionAnimation)item).finished.getValue()).booleanValue()) {
                return true;
            }
        }
        StateList childList = this.children;
        int childCount = childList.size();
        boolean result = false;
        for (int i = 0; i < childCount; i++) {
            Object item = childList.get(i);
            boolean childRunning = ((TransitionState)item).isRunning();
            if (childRunning) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Walks up the parent chain so that every node reads the root's playTime; a child's own
     * playTime is never consulted here.
     */
    public final long getRootPlayTime() {
        TransitionState parent = this.parent;
        if (parent != null) {
            long rootTime = parent.getRootPlayTime();
            return rootTime;
        }
        TimeCell pt = this.playTime;
        long time = pt.get();
        return time;
    }

    public final SegmentValue getSegment() {
        StateCell seg = this.segment;
        return (SegmentValue)seg.getValue();
    }

    public final boolean isAnimating() {
        StateCell it = this.isTransitioning;
        return ((Boolean)it.getValue()).booleanValue();
    }

    public final void seek(long time, boolean immediate) {
        TransitionTarget st = this.state;
        StateCell runningCell = st.running;
        TimeCell ptm = this.startTime;
        long startt = ptm.get();
        // The first seek after a reset records time as the start and marks the shared state as
        // running; later seeks only make sure running stays true.
        if (startt == Long.MIN_VALUE) {
            ptm.set(time);
            TransitionTarget st2 = this.state;
            StateCell runningCell2 = st2.running;
            Boolean trueVal = Boolean.TRUE;
            runningCell2.setValue(trueVal);
        } else {
            Object runningVal = runningCell.getValue();
            boolean running = ((Boolean)runningVal).booleanValue();
            if (!running) {
                Boolean trueVal = Boolean.TRUE;
                runningCell.setValue(trueVal);
            }
        }
        StateCell pend = this.hasPendingUpdate;
        Boolean falseVal = Boolean.FALSE;
        pend.setValue(falseVal);
        StateList animationList = this.animations;
        int animationCount = animationList.size();
        boolean allFinished = true;
        // Only unfinished animations advance. Each one is evaluated at time itself, or at its full
        // getDurationNanos() when immediate is set, so it jumps to its end value. It is flagged
        // finished when isFinishedAt says so.
        for (int i = 0; i < animationCount; i++) {
            Object item = animationList.get(i);
            TransitionAnimation animation = (TransitionAnimation)item;
            StateCell doneCell = animation.finished;
            StateCell finishedCell = animation.finished;
            Object doneVal = doneCell.getValue();
            boolean done = ((Boolean)doneVal).booleanValue();
            if (!done) {
                long useTime = time;
                if (immediate) {
                    long endTime = animation.getAnimation().getDurationNanos();
                    useTime = endTime;
                }
                animation.updateValue(animation.getAnimation().valueAt(useTime));
                animation.velocity = animation.getAnimation().velocityAt(useTime);
                boolean isFinished = animation.getAnimation().isFinishedAt(useTime);
                if (isFinished) {
                    Boolean trueVal = Boolean.TRUE;
                    finishedCell.setValue(trueVal);
                }
            }
            // The finished flag is read again after the update, so an animation that finishes on
            // this call counts as done.
            Object finalDoneVal = finishedCell.getValue();
            boolean finished = ((Boolean)finalDoneVal).booleanValue();
            if (!finished) {
                allFinished = false;
            }
        }
        StateList childList = this.children;
        int childCount = childList.size();
        for (int i = 0; i < childCount; i++) {
            Object item = childList.get(i);
            TransitionState child = (TransitionState)item;
            StateCell currentCell = child.currentValue;
            Object currentVal = currentCell.getValue();
            Object currentState = child.getCurrentState();
            boolean equal = ObjectsKt.areEqual(currentVal, currentState);
            // A child is seeked only while its target differs from its committed state, and it
            // still counts as unfinished if that remains so afterwards.
            if (!equal) {
                child.seek(time, immediate);
            }
            StateCell currentCell2 = child.currentValue;
            Object currentVal2 = currentCell2.getValue();
            Object currentState2 = child.getCurrentState();
            boolean equal2 = ObjectsKt.areEqual(currentVal2, currentState2);
            if (!equal2) {
                allFinished = false;
            }
        }
        // With no unfinished animation and every child settled, the run ends and the target is
        // committed; a node with no animations or children finishes on its first seek.
        if (allFinished) {
            this.finish();
        }
    }

    /**
     * Ends a run by restoring the not-started marker, copying the target into the shared committed
     * state, stopping running and finishing every child. Only a root resets playTime to 0.
     */
    public final void finish() {
        TimeCell ptm = this.startTime;
        ptm.set(Long.MIN_VALUE);
        StateCell currentCell = this.currentValue;
        Object currentVal = currentCell.getValue();
        TransitionTarget st = this.state;
        st.currentState.setValue(currentVal);
        TransitionState parent2 = this.parent;
        if (parent2 == null) {
            TimeCell pt = this.playTime;
            pt.set(0L);
        }
        StateCell runningCell = st.running;
        Boolean falseVal = Boolean.FALSE;
        runningCell.setValue(falseVal);
        StateList childList = this.children;
        int childCount = childList.size();
        for (int i = 0; i < childCount; i++) {
            Object item = childList.get(i);
            TransitionState child = (TransitionState)item;
            child.finish();
        }
    }

    public final void animateTo(Object source, Object target) {
        TimeCell ptm = this.startTime;
        // Any run in progress is stopped first, so the next seek starts timing anew.
        ptm.set(Long.MIN_VALUE);
        TransitionTarget st = this.state;
        StateCell runningCell = st.running;
        Boolean falseVal = Boolean.FALSE;
        runningCell.setValue(falseVal);
        boolean animating = isAnimating();
        StateCell currentCell = this.currentValue;
        // Re-setting is skipped when the node is already animating from the same source to the
        // same target. Otherwise it commits the source, sets the target, flags the transition and
        // records the new segment.
        if (!animating || !ObjectsKt.areEqual(getCurrentState(), source)
                || !ObjectsKt.areEqual(currentCell.getValue(), target)) {
            boolean fromChanged = !ObjectsKt.areEqual(getCurrentState(), source);
            if (fromChanged) {
                StateCell stateCell = this.state.currentState;
                stateCell.setValue(source);
            }
            currentCell.setValue(target);
            StateCell transCell = this.isTransitioning;
            Boolean trueVal = Boolean.TRUE;
            transCell.setValue(trueVal);
            SegmentValue newSeg = new SegmentValue(source, target);
            StateCell segCell = this.segment;
            segCell.setValue(newSeg);
        }
        StateList childList = this.children;
        int childCount = childList.size();
        for (int i = 0; i < childCount; i++) {
            Object item = childList.get(i);
            TransitionState child = (TransitionState)item;
            boolean childAnim = child.isAnimating();
            // Children already in a transition restart toward their own targets, and children that
            // are not animating are left untouched.
            if (childAnim) {
                Object state = child.getCurrentState();
                StateCell childTargetCell = child.currentValue;
                Object target2 = childTargetCell.getValue();
                child.animateTo(state, target2);
            }
        }
        StateList animationList = this.animations;
        int animationCount = animationList.size();
        for (int i = 0; i < animationCount; i++) {
            Object item = animationList.get(i);
            TransitionAnimation animation = (TransitionAnimation)item;
            // Every animation is reset after the children, whether or not the segment changed.
            animation.reset();
        }
    }

    public final void updateTarget(Object newTarget) {
        StateCell targetCell = this.currentValue;
        Object targetVal = targetCell.getValue();
        // Nothing happens when newTarget equals the current target. For example, with target A,
        // committed state X and new target B, the segment becomes A to B, X is replaced by A, and
        // then the target becomes B.
        boolean changed = !ObjectsKt.areEqual(targetVal, newTarget);
        if (changed) {
            SegmentValue newSegment = new SegmentValue(targetCell.getValue(), newTarget);
            StateCell segCell = this.segment;
            segCell.setValue(newSegment);
            Object currentState = getCurrentState();
            Object targetVal2 = targetCell.getValue();
            boolean statesDiffer = !ObjectsKt.areEqual(currentState, targetVal2);
            if (statesDiffer) {
                Object targetVal3 = targetCell.getValue();
                this.state.currentState.setValue(targetVal3);
            }
            targetCell.setValue(newTarget);
            TimeCell ptm = this.startTime;
            long startTime = ptm.get();
            // The pending flag is raised only if no run has started yet.
            if (startTime == Long.MIN_VALUE) {
                Boolean trueVal = Boolean.TRUE;
                this.hasPendingUpdate.setValue(trueVal);
            }
            StateList animationList = this.animations;
            int animationCount = animationList.size();
            for (int i = 0; i < animationCount; i++) {
                Object item = animationList.get(i);
                TransitionAnimation animation = (TransitionAnimation)item;
                animation.resetMarker.setFloat(-2.0F);
            }
        }
    }

    @Override
    public final String toString() {
        StateList animationList = this.animations;
        int animationCount = animationList.size();
        String result = "Transition animation values: ";
        for (int i = 0; i < animationCount; i++) {
            Object item = animationList.get(i);
            // Each value is followed by ", ", so the text ends with a trailing separator; with no
            // animations only the prefix is returned.
            result = result + item + ", ";
        }
        return result;
    }
}
