// Stand-in for the type of Compose's Composer.Empty marker as some callers name it.
package unnamed;

public interface EmptyValue {
}
