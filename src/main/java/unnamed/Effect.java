/*
 * Marks a kind of BaseEffect and adds no members of its own.
 */
package unnamed;

public interface Effect extends BaseEffect {

}
