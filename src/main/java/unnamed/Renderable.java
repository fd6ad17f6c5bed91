/*
 * A render target that can be cleared, queried for spans and given a callback.
 */
package unnamed;

public interface Renderable {
    public static final SwitchAction DEFAULT = new SwitchAction((byte) 24);

    void clear();

    SpanInfo getSpan(int i, int i2);

    void setCallback(RenderCallback callback);
}
