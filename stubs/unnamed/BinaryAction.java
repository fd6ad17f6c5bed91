// Stand-in for kotlin.jvm.functions.Function2 as the composable slots and effect blocks name it:
// (Composer, changed) bodies and suspend (CoroutineScope, Continuation) blocks.
package unnamed;

public interface BinaryAction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    Object invoke(Object first, Object second);

    default Object apply(Object first, boolean second) {
        return invoke(first, second);
    }
}
