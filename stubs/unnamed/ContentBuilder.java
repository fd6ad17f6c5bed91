// Stand-in for Compose's three-argument composable lambda shape (kotlin.jvm.functions.Function3):
// a scoped body called with its scope, a Composer and its changed flags.
package unnamed;

public interface ContentBuilder extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    @Override
    Object invoke(Object first, Object second, Object third);
}
