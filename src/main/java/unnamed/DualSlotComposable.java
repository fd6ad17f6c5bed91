/*
 * Composes a padded column holding up to two optional content slots followed by a footer in an
 * end-aligned box. Each slot that is present is wrapped in a remembered lambda and emitted through
 * ShuffleIcons.provideStyle with a theme text style (primary, then secondary) and its own stored
 * long value; an absent slot only opens an empty replace group under a different key. The footer
 * is always emitted with the tertiary style. The column node and the box node go through the same
 * create-or-reuse step and the same property setters, and each is closed by composer.end(true).
 */
package unnamed;
import kotlin.Unit;

public final class DualSlotComposable implements ComposableFunction {
    /**
     * Optional; when null no styled content is emitted for it.
     */
    public final ComposableFunction firstSlot;
    public final ComposableFunction secondSlot;
    /**
     * Passed with the primary text style to ShuffleIcons.provideStyle for the first slot.
     */
    public final long firstDurationMs;
    public final long secondDurationMs;
    public final long footerDurationMs;
    /**
     * Always emitted inside the end-aligned box, with the tertiary style.
     */
    public final ComposableLambdaHolder footerContent;

    // baseDurationMs is accepted but not stored
    public DualSlotComposable(ComposableFunction firstSlot, ComposableFunction secondSlot, long baseDurationMs, long firstDurationMs, long secondDurationMs, long footerDurationMs, ComposableLambdaHolder footerContent) {
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.firstDurationMs = firstDurationMs;
        this.secondDurationMs = secondDurationMs;
        this.footerDurationMs = footerDurationMs;
        this.footerContent = footerContent;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = ((Number) o1).intValue();
        // The body runs only when shouldExecute allows it, given bit 0 of changed and whether the
        // low two bits differ from 2; otherwise the group is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Modifier modifier = PaddingHelpers.padding(ModifierCompanion.INSTANCE, Dimens.itemPadding);
            MeasurePolicy columnPolicy = LayoutHelper.columnMeasurePolicy(Alignments.top, Tokens.start, composer, 0);
            int keyHash = DeleteIcons.currentCompositeKeyHash(composer);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier columnModifier = ModifierMaterializer.materialize(composer, modifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            kotlin.jvm.functions.Function0<Object> nodeFactory = FocusNode.nodeFactory;
            // On first composition the node is created with nodeFactory; on recomposition the
            // existing node is reused.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            SetterKey setMeasurePolicy = Tokens.setMeasurePolicy;
            MoreIcons.set(setMeasurePolicy, composer, columnPolicy);
            SetterKey setLocals = Tokens.setCompositionLocals;
            MoreIcons.set(setLocals, composer, locals);
            SetterKey setKeyHash = Tokens.setCompositeKeyHash;
            // The key hash is written only when inserting or when it differs from the remembered
            // value.
            if (composer.inserting || !ObjectUtils.equal(composer.rememberedValue(), keyHash)) {
                TextUtil.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }

            SetterKey setModifier = Tokens.setModifier;
            MoreIcons.set(setModifier, composer, columnModifier);
            // An empty replace group is opened and closed at once.
            composer.startReplaceGroup(346092326);
            composer.end(false);

            ComposableFunction first = this.firstSlot;
            // Absent and present slots use different group keys, keeping the two branches apart in
            // the composition.
            if (first == null) {
                composer.startReplaceGroup(346396529);
            } else {
                composer.startReplaceGroup(346396530);
                TextColor style = LocalTheme.resolve(EditIcons.primary, composer);
                // The slot is wrapped in a ContentSlot and remembered under a fixed key so it is
                // kept across recomposition.
                ComposableLambdaHolder content =
                        ComposableLambdas.rememberComposableLambda(71284337, new ContentSlot(first, (byte) 0), composer);
                ShuffleIcons.provideStyle(this.firstDurationMs, style, content, composer, 384);
            }
            composer.end(false);

            ComposableFunction second = this.secondSlot;
            if (second == null) {
                composer.startReplaceGroup(347174009);
            } else {
                composer.startReplaceGroup(347174010);
                TextColor style = LocalTheme.resolve(EditIcons.secondary, composer);
                ComposableLambdaHolder content =
                        ComposableLambdas.rememberComposableLambda(
                                705583346, new ContentSlot(second, (byte) 1), composer);
                ShuffleIcons.provideStyle(this.secondDurationMs, style, content, composer, 384);
            }
            composer.end(false);

            // The footer box uses an end-aligned shape graphic as its modifier and repeats the
            // node steps used for the column.
            AxisAlignment shape = AxisAlignment.END;
            ShapeGraphic boxModifier = new ShapeGraphic(shape);
            Measured boxPolicy = Box.boxMeasurePolicy(Tokens.boxAlignment, false);
            int boxKeyHash = DeleteIcons.currentCompositeKeyHash(composer);
            CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
            Modifier materializedBox = ModifierMaterializer.materialize(composer, boxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            MoreIcons.set(setMeasurePolicy, composer, boxPolicy);
            MoreIcons.set(setLocals, composer, boxLocals);
            if (composer.inserting || !ObjectUtils.equal(composer.rememberedValue(), boxKeyHash)) {
                TextUtil.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }

            MoreIcons.set(setModifier, composer, materializedBox);
            TextColor footerStyle = LocalTheme.resolve(EditIcons.tertiary, composer);
            ShuffleIcons.provideStyle(this.footerDurationMs, footerStyle, this.footerContent, composer, 0);
            // The first end closes the box node, the second the column node.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
