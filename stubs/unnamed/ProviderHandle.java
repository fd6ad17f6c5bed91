// Stand-in for Compose runtime's SaveableStateRegistry.Entry: unregister removes the provider.
package unnamed;

public interface ProviderHandle {
    void unregister();
}
