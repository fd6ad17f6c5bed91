// The positioning spec a Viewport follows: the source that resolves the layout for a slide inside
// a container, whether it is enabled, and the layout last resolved.
package unnamed;

public final class Spec {
    public final Source source;
    public final Object slide;
    public final Object container;
    public final Object payload;
    public final boolean enabled;
    public BoundedLayout layout;

    public Spec(Source source, Object slide, Object container, Object payload, boolean enabled) {
        this.source = source;
        this.slide = slide;
        this.container = container;
        this.payload = payload;
        this.enabled = enabled;
    }

    public interface Source {
        BoundedLayout resolve(Object slide, Object container, Object payload);
    }
}
