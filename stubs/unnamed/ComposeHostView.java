// Stand-in for Compose UI's ComposeView: a real View that, once its content is set and it is
// attached to a window, runs a composition of that content (see Composer); state writes
// recompose it on the main looper, and detaching from the window disposes it. Nothing is drawn.
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public class ComposeHostView extends ViewGroup {
    Object content;
    Object parentContext;
    UiComposer composer;

    public ComposeHostView(Context context) {
        super(context);
    }

    /**
     * Only stored: the composition never uses it, unlike ComposeView, which composes as its child.
     */
    public void setParentCompositionContext(Object parent) {
        this.parentContext = parent;
    }

    public void setContent(Object content) {
        this.content = content;
        if (isAttachedToWindow()) compose();
    }

    /** The running composition, or null while detached. */
    public UiComposer getComposer() {
        return composer;
    }

    public boolean getHasComposition() {
        return composer != null;
    }

    void compose() {
        if (content == null) return;
        if (composer == null) {
            composer = new UiComposer();
            composer.view = this;
        }
        composer.setContent(content, null);
    }

    public void disposeComposition() {
        if (composer != null) {
            composer.dispose();
            composer = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        compose();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposeComposition();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec's size (zero when unspecified) without measuring content, where
        // ComposeView measures its content.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
