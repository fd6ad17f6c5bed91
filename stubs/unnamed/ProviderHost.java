// The host a composition local's default factory is built for; the factory does not keep it.
package unnamed;

public interface ProviderHost {
}
