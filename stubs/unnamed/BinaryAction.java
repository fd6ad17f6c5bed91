// Stand-in for kotlin.jvm.functions.Function2 as the composable slots and effect blocks name it:
// (Composer, changed) bodies and suspend (CoroutineScope, Continuation) blocks.
package unnamed;

public interface BinaryAction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    Object invoke(Object first, Object second);

    /** The same call under the name some callers use. */
    default Object apply(Object first, Object second) {
        return invoke(first, second);
    }
}
