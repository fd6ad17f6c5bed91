/*
 * Function-reference object whose compute builds a fresh FactoryProduct through its no-argument
 * constructor on every call; CONSTRUCTOR is the single shared instance.
 */
package unnamed;

public final class ConstructorFactory extends FunctionReferenceImpl implements Computation {
    public static final ConstructorFactory CONSTRUCTOR = new ConstructorFactory(0, FactoryProduct.class, "<init>", "<init>()V", 0);

    @Override // unnamed.Computation
    public final Object compute() {
        return new FactoryProduct();
    }

    public ConstructorFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
