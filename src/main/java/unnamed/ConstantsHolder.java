/*
 * Gives implementers the shared Defaults.INSTANCE under the name DEFAULT_INSTANCE.
 */
package unnamed;

public interface ConstantsHolder {
   Defaults DEFAULT_INSTANCE = Defaults.INSTANCE;
}
