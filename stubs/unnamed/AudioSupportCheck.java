// A one-argument function under an invented name: kotlin.jvm.functions.Function1, as ValueSink is,
// but implementers give apply(value); invoke(value) hands on to it, so Kotlin and the stdlib's
// sequences can call it.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface AudioSupportCheck extends Function1<Object, Object> {
    Object apply(Object value);

    @Override
    default Object invoke(Object value) {
        return apply(value);
    }
}
