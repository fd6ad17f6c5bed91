/*
 * Composable callback with two behaviours chosen by mode. The three-argument constructor sets mode
 * 0, where invoke provides the renderer's content through LocalDensity.provide inside a keyed
 * group. The four-argument constructor sets mode 1, where invoke delegates to the renderer's
 * render method. Both modes return Unit.
 */
package unnamed;
import kotlin.Unit;

public final class ContentLambda implements ComposableFunction {
    public final byte mode;
    public final ContentOwner composer;
    public final ContentRenderer content;
    public final ContentState state;

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Unit unit;
        Unit unit2 = Unit.INSTANCE;
        ContentState contentState = this.state;
        ContentOwner owner = this.composer;
        ContentRenderer renderer = this.content;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedFlags).intValue();
                // Bit 0 of the changed flags, and whether the low two bits differ from 2, decide
                // whether the body runs. With flags equal to 2 the body may be skipped, and the
                // composer then jumps to the group end.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.startGroup(866651995);
                    LocalDensity.provide(owner, renderer.content, contentState, composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                unit = unit2;
                break;
            default:
                ((Integer) changedFlags).intValue();
                // The incoming flags are ignored; the renderer always receives mixBits(1).
                renderer.render(owner, contentState, (Composer) composerObject, ComposeHelpers.mixBits(1));
                unit = unit2;
                break;
        }
        return unit;
    }

    public ContentLambda(ContentOwner owner, ContentRenderer renderer, ContentState contentState) {
        this.mode = 0;
        this.composer = owner;
        this.content = renderer;
        this.state = contentState;
    }

    /**
     * The trailing int argument is not stored.
     */
    public ContentLambda(ContentRenderer renderer, ContentOwner owner, ContentState contentState, int i) {
        this.mode = 1;
        this.content = renderer;
        this.composer = owner;
        this.state = contentState;
    }
}
