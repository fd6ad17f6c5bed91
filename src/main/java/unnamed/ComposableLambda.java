/*
 * Composable lambda with two variants chosen by the variant byte. Variant 0 emits the optional
 * leading content inside its own group and then the body. Any other value provides ContentHost
 * content that wraps a remembered variant-0 lambda built from the same leading and body. Both
 * variants skip to the group end when the composer says not to execute.
 */
package unnamed;

import kotlin.Unit;

public final class ComposableLambda implements ComposableFunction {

    public final byte variant;
    public final ComposableFunction leading;
    public final ComposableBody body;

    public ComposableLambda(ComposableFunction composableFunction, ComposableBody composableBody, byte b) {
        this.variant = b;
        this.leading = composableFunction;
        this.body = composableBody;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Optional leading content followed by the body.
                UiComposer composer = (UiComposer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                // The low bits of the int argument, passed to shouldExecute, decide whether this
                // call runs or skips.
                if (composer.shouldExecute(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    ComposableFunction composableFunction = this.leading;
                    if (composableFunction != null) {
                        // Different group keys for the present and absent branches let the
                        // composer tell the two shapes apart when leading changes.
                        composer.startGroup(795734342);
                        composableFunction.invoke(composer, 0);
                    } else {
                        composer.startGroup(-1102039173);
                    }
                    composer.endGroup(false);
                    this.body.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                UiComposer composer2 = (UiComposer) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                if (composer2.shouldExecute(iIntValue3 & 1, (iIntValue3 & 3) != 2)) {
                    LocalKey localKey = ContentHost.LOCAL;
                    // The remembered lambda wraps the same leading and body in variant 0.
                    ContentHost.provide(Lambdas.rememberLambda(-459506658, new ComposableLambda(this.leading, this.body, (byte) 0), composer2), composer2, 438);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
