/*
 * A concrete final subclass of AbstractRequest that adds no members of its own.
 */
package unnamed;

public final class BaseRequest extends AbstractRequest {
}
