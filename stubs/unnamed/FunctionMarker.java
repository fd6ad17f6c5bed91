// kotlin.jvm.internal.FunctionBase under an invented name: a function object that knows its arity.
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface FunctionMarker extends FunctionBase<Object> {
}
