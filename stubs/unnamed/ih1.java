// kotlin.jvm.functions.Function0 under its scrambled name, its invoke() named a(); the same function
// type that Computation names, so an ih1 is a Computation too.
package unnamed;

public interface ih1 extends Computation {
    Object a();

    @Override
    default Object compute() {
        return a();
    }

    @Override
    default Object invoke() {
        return a();
    }
}
