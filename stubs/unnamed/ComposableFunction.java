// Stand-in for Compose's composable lambda shape (kotlin.jvm.functions.Function2): a body called
// with a Composer and its changed flags, also used for other two-argument blocks.
package unnamed;

public interface ComposableFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    Object invoke(Object first, Object second);
}
