// The restart block of a transition's renderContent group: runs it again with the same content and
// change flags (kind 6).
package unnamed;

public final class RenderScopeUpdate implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TransitionState transition;
    public final Object content;
    public final int changed;
    public final byte kind;

    public RenderScopeUpdate(TransitionState transition, Object content, int changed, byte kind) {
        this.transition = transition;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        transition.renderContent(content, (UiComposer) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
