// Stand-in for a restartable provider call site (CompositionLocalProvider(context) { content }): its
// content, and render(), which runs the content with the owner's locals and the state provided,
// restarting through a ContentLambda (mode 1).
package unnamed;

public final class ContentRenderer {
    public final Object content;

    public ContentRenderer(Object content) {
        this.content = content;
    }

    public void render(ContentOwner owner, ContentState state, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1123594186);
        new ContentLambda(owner, this, state).invoke(c, changed | 1);
        ComposerScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentLambda(this, owner, state, changed));
        }
    }
}
