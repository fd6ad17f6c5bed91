/*
 * Declares no members of its own and only marks a subtype of FunctionType.
 */
package unnamed;

public interface ExtendedFunctionType extends FunctionType {
}
