// Stand-in for Compose runtime's SaveableStateRegistry: values restored by key, providers of the
// values to save by key, and whether a value can be saved.
package unnamed;

import java.util.Map;

public interface StateHandle {
    Object consumeRestoredValue(String key);

    ProviderHandle registerProvider(String key, Computation provider);

    /** canBeSaved: whether the value can go into the saved state. */
    boolean containsKey(Object value);

    /** performSave: the values of every provider, by key. */
    Map getAllValues();
}
