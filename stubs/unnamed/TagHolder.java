// Stand-in for AndroidX core's Impl21OnApplyWindowInsetsListener as kept in a view's tag: the
// insets animation callback set on the view.
package unnamed;

public final class TagHolder {
    public final AnimationCallback callback;

    public TagHolder(AnimationCallback callback) {
        this.callback = callback;
    }
}
