/*
 * A composable body stored as a Function2 that takes the composer and the changed-flags int.
 * invoke checks kind, then either emits text from a string resource or skips the group when the
 * composer allows it.
 */
package unnamed;

/**
 * Label content of a composable slot, picked by kind: 0 shows the string resource given as value
 * as plain text (the folder-mode chips).
 */
public final class LabelContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int value;
    public final byte kind;

    public LabelContent(int value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        // Any kind but 0 fails at composition time.
        if (kind != 0) {
            throw new IllegalStateException("LabelContent kind " + kind);
        }
        // When (changed & 3) equals 2 and shouldExecute agrees, the text is skipped, and
        // skipToGroupEnd keeps what was composed before.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The string resource is resolved through the composer on each run; every text option
            // besides the string is left null, zero or false.
            TextLayout.text(StringResources.stringResource(value, composer), null, 0L, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
