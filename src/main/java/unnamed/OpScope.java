/*
 * Interface that extends Scoped and adds no members of its own.
 */
package unnamed;

public interface OpScope extends Scoped {
}
