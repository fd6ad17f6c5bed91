// kotlin.jvm.functions.Function0 under an invented name.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface NoArgFunction extends Function0<Object> {
}
