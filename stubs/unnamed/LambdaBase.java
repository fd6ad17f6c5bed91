// Holder handing on to kotlin.jvm.internal.Lambda, the base of a Kotlin lambda class: a function
// object that knows its arity.
package unnamed;

import kotlin.jvm.internal.Lambda;

public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
