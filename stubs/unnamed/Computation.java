// A no-argument function under an invented name: kotlin.jvm.functions.Function0. Implementers give
// compute(); invoke() hands on to it, so a Computation is a Kotlin () -> Any?, and Kotlin lambdas
// convert to it.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Computation extends Function0<Object> {
    Object compute();

    @Override
    default Object invoke() {
        return compute();
    }
}
