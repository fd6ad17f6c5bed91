// Stand-in for the predicate of kotlin.sequences' filterIsInstance: IS_AUDIO_ERROR keeps the
// AudioError instances.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SequenceFilter implements Function1<Object, Boolean> {
    public static final SequenceFilter IS_AUDIO_ERROR = new SequenceFilter();

    private SequenceFilter() {
    }

    @Override
    public Boolean invoke(Object value) {
        return value instanceof AudioError;
    }
}
