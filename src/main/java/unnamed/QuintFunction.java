/*
 * Function interface taking five arguments and returning a result.
 */
package unnamed;

public interface QuintFunction extends FunctionMarker {
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth);
}
