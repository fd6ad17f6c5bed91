// kotlinx.coroutines.flow.Flow under its scrambled name, as a state machine calls it: a(collector,
// continuation) is collect(collector) (Kotlin sees it as the suspend a(collector)).
package unnamed;

import kotlin.coroutines.Continuation;

public interface sb1 {
    Object a(Object collector, Continuation<Object> continuation);
}
