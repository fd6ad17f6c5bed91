// The registry a composition local answers by default (mode 2 of LocalDefaultProvider).
package unnamed;

public final class LocalRegistry {
    public static final LocalRegistry instance = new LocalRegistry();

    private LocalRegistry() {
    }
}
