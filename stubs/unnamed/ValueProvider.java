// Stand-in for a () -> T provider (kotlin.jvm.functions.Function0) as the text toolbar names it:
// get() gives the current value; invoke() hands on to it.
package unnamed;

public interface ValueProvider extends kotlin.jvm.functions.Function0<Object> {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
