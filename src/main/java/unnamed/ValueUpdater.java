/*
 * A one-argument callback whose meaning depends on `kind`, using `amount` as a threshold or scale.
 * Kind 0 decides whether a gesture item may proceed, and its block flag sticks. Kind 1 writes a
 * size comparison into a state. Kind 2 is a per-frame step that turns a frame time into a scaled
 * play time and seeks the transition to it.
 */
package unnamed;

import kotlin.Unit;

public final class ValueUpdater implements SingleArgFunction {
    public final byte kind;
    public final float amount;
    public final Object target;

    public ValueUpdater(TransitionState target, float amount) {
        this.kind = 2;
        this.target = target;
        this.amount = amount;
    }

    public ValueUpdater(byte b, float f, Object obj) {
        this.kind = b;
        this.amount = f;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        float f = this.amount;
        Object target = this.target;
        kotlin.Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0: {
                FlagHolder flag = (FlagHolder) target;
                GestureItem item = (GestureItem) obj;
                boolean waiting = ObjectsKt.areEqual(item.status(), "waiting");
                boolean inRange = false;
                if (item.orientation() != null) {
                    Axis axis = item.orientation();
                    AngleRangeCompanion companion = AngleRange.Companion;
                    // Horizontal items are in range at 30 or below; any other non-null orientation
                    // needs a value above 30 and at most 90.
                    if (axis == Axis.Horizontal ? f <= 30.0f : f > 30.0f && f <= 90.0f) {
                        inRange = true;
                    }
                }
                // Once `flag.value` is true it stays true, so later calls return false. Example: a
                // waiting vertical item with 45 blocks this call and all later ones.
                boolean blocked = flag.value || (waiting && inRange);
                flag.value = blocked;
                return Boolean.valueOf(!blocked);
            }
            case 1:
                ((MutableState) target).setValue(Boolean.valueOf(((int) (((PackedSize) obj).packed >> 32)) < f));
                return unit;
            default: {
                TransitionState transitionState = (TransitionState) target;
                long frameTime = (Long) obj;
                boolean seeking = transitionState.state.seeking;
                TimeCell startTime = transitionState.startTime;
                if (!seeking) {
                    // `Long.MIN_VALUE` marks an unset start time, so the first frame becomes time
                    // zero and marks the transition as running.
                    if (startTime.getLong() == Long.MIN_VALUE) {
                        startTime.setLong(frameTime);
                        transitionState.state.running.setValue(Boolean.TRUE);
                    }
                    long playTime = frameTime - startTime.getLong();
                    if (f != 0.0f) {
                        // A non-zero amount divides the elapsed time, and the quotient is rounded.
                        // Example: 1000 elapsed with amount 2 gives play time 500, while amount 0
                        // leaves it unscaled.
                        double d = (double) playTime / f;
                        if (Double.isNaN(d)) {
                            Preconditions.fail("Cannot round NaN value.");
                            return null;
                        }
                        playTime = Math.round(d);
                    }
                    // The play time is only stored when no seek target is set, but `seek` below is
                    // called either way.
                    if (transitionState.state.seekTarget == null) {
                        transitionState.playTime.setLong(playTime);
                    }
                    transitionState.seek(playTime, f == 0.0f);
                }
                return unit;
            }
        }
    }
}
