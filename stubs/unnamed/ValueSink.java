// A one-argument function under an invented name: kotlin.jvm.functions.Function1. Implementers give
// accept(value); invoke(value) hands on to it, so a ValueSink is a Kotlin (Any?) -> Any?, and Kotlin
// lambdas convert to it.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ValueSink extends Function1<Object, Object> {
    Object accept(Object value);

    @Override
    default Object invoke(Object value) {
        return accept(value);
    }
}
