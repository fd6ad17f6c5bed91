/*
 * Holds one shared IntValue constant, ZERO, built from 0.
 */
package unnamed;

public abstract class Constants {
    public static final IntValue ZERO = new IntValue(0);
}
