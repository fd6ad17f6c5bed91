/*
 * Has no state; each construction is a separate, empty instance.
 */
package unnamed;

/** The object ConstructorFactory.CONSTRUCTOR makes, a fresh one per call. */
public final class FactoryProduct {
    public FactoryProduct() {
    }
}
