/*
 * Shares one PositionMap built with argument 0 as a reusable constant.
 */
package unnamed;

public abstract class Defaults2 {
    public static final PositionMap ZERO = new PositionMap(0);
}
