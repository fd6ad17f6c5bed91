// Stand-in for Compose foundation's ScrollScope of a scrollable state: scrollBy hands the delta to
// the state (dispatchRawDelta) and answers the part consumed.
package unnamed;

public final class CallbackRegistry {
    public final Loadable owner;

    public CallbackRegistry(Loadable owner) {
        this.owner = owner;
    }

    public float scrollBy(float pixels) {
        return owner.convert(pixels);
    }
}
