// Holder handing on to kotlin.sequences.SequencesKt.generateSequence(seed, nextFunction).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SequenceUtil {
    private SequenceUtil() {
    }

    public static GeneratedSequence generate(Object seed, Function1 next) {
        // Kotlin's generateSequence gives an empty sequence for a null seed; this stub hands a
        // null seed on unchecked.
        return new GeneratedSequence(seed, next);
    }
}
