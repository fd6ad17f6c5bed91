/*
 * Holds the queue header's static composable content, the save button's text, as a lambda the
 * composer can reuse.
 */
package unnamed;

import dev.d9d.bones.R;
import kotlin.Unit;

/**
 * The queue sheet's fixed composable content: the save button's label.
 */
public final class QueueSheetContent {
    /** The text of the queue header's save button, composed in the button's row scope. */
    public static final ComposableLambdaHolder saveContent = new ComposableLambdaHolder(-1218846021, false,
            (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (scope, composerArg, changed) -> {
                Composer composer = (Composer) composerArg;
                // The second argument is false only when the masked changed bits equal 16. For
                // example, changed 16 masks to 16, which lets shouldExecute skip, while changed 17
                // masks to 17 and the text is composed.
                if (composer.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 17) != 16)) {
                    TextLayout.text(StringResources.stringResource(R.string.save, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    // When skipping, the composer moves past the group and keeps what it emitted
                    // before.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            });

    private QueueSheetContent() {
    }
}
