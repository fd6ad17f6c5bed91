/*
 * Implements a three-argument callback whose behavior is chosen by the variant byte fixed at
 * construction. Variants 0 and 1 are measure steps: each measures one child with constraints
 * offset by twice a padding, then returns a layout shrunk by that amount on one axis, handing
 * placement to a PlacementLambda. Variant 14 draws a full-width spacer aligned inside a BoxScope.
 * Every other variant, including any the switch does not list, emits one text label and returns
 * Unit. Each of these first asks the composer whether to run and skips the group if not.
 */
package unnamed;
import kotlin.Unit;

import dev.d9d.bones.R;

public final class DialogContentLambda
implements ContentBuilder {
    /**
     * Selects the switch branch in invoke and never changes after construction. Values 0 through
     * 28 have their own case; any other byte, including negatives, goes to default.
     */
    public final byte variant;

    public DialogContentLambda(byte by) {
        this.variant = by;
    }

    /**
     * The three arguments mean different things per variant. The measure cases read a scope, a
     * child and constraints. Every other case needs a Composer second and an Integer change mask
     * third, and only case 14 also uses the first argument. A wrong pairing of variant and
     * arguments fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.variant) {
            // Although listed first, default only matches variants that have no case of their own,
            // since a Java switch doesn't match by position. It shows the delete string.
            default: {
                Composer composer = (Composer)object2;
                // The mask must be a non-null Integer: unboxing null throws NullPointerException.
                int n = (Integer)object3;
                // The second argument is false only when bit 0x10 is set and bit 0x01 is clear. n
                // = 16 gives 16 & 0x11 = 16, so false; n = 17 and n = 0 both give true. When
                // shouldExecute returns false, no label is emitted and the group is skipped
                // instead.
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    String string = StringResources.getString(R.string.delete, composer);
                    // Most arguments are left at null, 0L, 0 or false. The label cases differ only
                    // in the string, an optional colour or style value, and the final integer.
                    VisualDiffExpectation.text(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                }
                // Both paths end in break, so every label case returns Unit.INSTANCE from the
                // bottom of invoke whether or not it ran.
                composer.skipToGroupEnd();
                break;
            }
            // Here object is the measure scope, object2 the single child and object3 its
            // constraints.
            case 0: {
                MeasureScope measureScope = (MeasureScope)object;
                Measurable measurable = (Measurable)object2;
                Constraints constraints = (Constraints)object3;
                EmptyMap emptyMap = EmptyMap.INSTANCE;
                // The scope converts the fixed 10.0f to whole pixels, so n depends on its
                // conversion. For example, if it returns 20, n2 below is 40.
                int n = measureScope.roundToPx(10.0f);
                long l = constraints.value;
                // Measure with the padding on both sides taken from the width
                int n2 = n * 2;
                // offset gets 2n as the horizontal amount and 0 as the vertical one, along with
                // the packed constraints value.
                Placeable placeable = measurable.measure(ConstraintsKt.offset(n2, 0, l));
                int n3 = placeable.height;
                // The reported width is the child's width minus 2n, and the height is the child's.
                // With n = 20, a child 300 by 48 gives a 260 by 48 layout. No alignment lines are
                // passed, and PlacementLambda receives the child, n and byte 1.
                return measureScope.layout(placeable.width - n2, n3, emptyMap, new PlacementLambda(placeable, n, (byte)1));
            }
            // Mirror of case 0 on the vertical axis: 2n goes into the vertical offset and comes
            // off the reported height, and PlacementLambda gets byte 0.
            case 1: {
                MeasureScope measureScope = (MeasureScope)object;
                Measurable measurable = (Measurable)object2;
                Constraints constraints = (Constraints)object3;
                EmptyMap emptyMap = EmptyMap.INSTANCE;
                int n = measureScope.roundToPx(10.0f);
                long l = constraints.value;
                // Measure with the padding on both sides taken from the height
                int n2 = n * 2;
                Placeable placeable = measurable.measure(ConstraintsKt.offset(0, n2, l));
                // With n = 20, a child 200 high gives a layout height of 160, while the width
                // stays the child's.
                int n3 = placeable.height - n2;
                return measureScope.layout(placeable.width, n3, emptyMap, new PlacementLambda(placeable, n, (byte)0));
            }
            // Cases 2, 11, 15, 17, 18 and 19 are identical and all show the bp_close string.
            case 2: {
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    String string = StringResources.getString(R.string.bp_close, composer);
                    VisualDiffExpectation.text(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 3: {
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    String string = StringResources.getString(R.string.whats_new, composer);
                    VisualDiffExpectation.text(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 4: {
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    String string = StringResources.getString(R.string.licenses, composer);
                    VisualDiffExpectation.text(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            // Cases 5 and 6 pass a fixed literal instead of a StringResources lookup. They pass 6
            // where the resource cases pass 0 in the argument after the composer.
            case 5: {
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    VisualDiffExpectation.text("player.example", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 6: {
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    VisualDiffExpectation.text("support@player.example", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 7: {
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    String string = StringResources.getString(R.string.appearance_done, composer);
                    VisualDiffExpectation.text(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            // Passes the textStyles read from LocalTheme.provider into the style slot, with a
            // different final integer from the plain label cases.
            case 8: {
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    String string = StringResources.getString(R.string.audio_path_title, composer);
                    VisualDiffExpectation.text(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ComposeTheme)composer.consume(LocalTheme.provider)).textStyles, composer, 0, 0, 131070);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 9: {
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    String string = StringResources.getString(R.string.audio_path_permission_button, composer);
                    VisualDiffExpectation.text(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            // Reads two composition locals. labelColor from LocalPlaybackInfo.provider goes in
            // third position, where the plain cases pass 0L, and the theme's textColor goes in the
            // style slot.
            case 10: {
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    String string = StringResources.getString(R.string.audio_path_limits, composer);
                    TextColor textColor = ((ComposeTheme)composer.consume(LocalTheme.provider)).textColor;
                    VisualDiffExpectation.text(string, null, ((PlaybackInfo)composer.consume(LocalPlaybackInfo.provider)).labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textColor, composer, 0, 0, 131066);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 11: {
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    String string = StringResources.getString(R.string.bp_close, composer);
                    VisualDiffExpectation.text(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 12: {
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    String string = StringResources.getString(R.string.crossfade_log, composer);
                    VisualDiffExpectation.text(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 13: {
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    String string = StringResources.getString(R.string.trans_open_settings, composer);
                    VisualDiffExpectation.text(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            // Unlike the label cases, this one uses object as a BoxScope for alignment, so the
            // mask must also record whether that scope changed.
            case 14: {
                BoxScope boxScope = (BoxScope)object;
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                // When bits 0x02 and 0x04 are both clear, the caller hasn't reported the scope's
                // state, so the composer is asked: 4 if it changed, 2 if not. A mask that already
                // has either bit is kept as given.
                if ((n & 6) == 0) {
                    n |= composer.changed(boxScope) ? 4 : 2;
                }
                // This test uses 0x13 and 18, so it is false only when bits 0x10 and 0x02 are set
                // and 0x01 is clear. Example: n = 16 with an unchanged scope becomes 18, and 18 &
                // 0x13 = 18, so the spacer is skipped. If the scope changed, n becomes 20, and 20
                // & 0x13 = 16, so it is drawn.
                if (composer.shouldExecute(n & 1, (n & 0x13) != 18)) {
                    // The spacer starts from a padding call given 0.0f and Spacing.dividerPadding,
                    // then fills the full width. Its height is Spacing.dividerHeight, and it is
                    // aligned with boxScope.alignment using TextStyles.dividerStyle.
                    Spacers.spacer(AddIcons.align(SizeModifiers.height(SizeModifiers.fillMaxWidth(AddIcons.padding(ModifierCompanion.INSTANCE, 0.0f, Spacing.dividerPadding, 1), 1.0f), Spacing.dividerHeight), boxScope.alignment, TextStyles.dividerStyle), composer, 0);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 15: {
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    String string = StringResources.getString(R.string.bp_close, composer);
                    VisualDiffExpectation.text(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 16: {
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    String string = StringResources.getString(R.string.crash_report_share, composer);
                    VisualDiffExpectation.text(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 17: {
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    String string = StringResources.getString(R.string.bp_close, composer);
                    VisualDiffExpectation.text(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 18: {
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    String string = StringResources.getString(R.string.bp_close, composer);
                    VisualDiffExpectation.text(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 19: {
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    String string = StringResources.getString(R.string.bp_close, composer);
                    VisualDiffExpectation.text(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 20: {
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    String string = StringResources.getString(R.string.lyrics, composer);
                    VisualDiffExpectation.text(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            // Colours the label with descriptionColor from LocalPlaybackInfo.provider, placed in
            // third position.
            case 21: {
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    String string = StringResources.getString(R.string.lyrics_close, composer);
                    VisualDiffExpectation.text(string, null, ((PlaybackInfo)composer.consume(LocalPlaybackInfo.provider)).descriptionColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            // Cases 22 and 27 both show the save string.
            case 22: {
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    String string = StringResources.getString(R.string.save, composer);
                    VisualDiffExpectation.text(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            // Cases 23, 24 and 28 all show the cancel string.
            case 23: {
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    String string = StringResources.getString(R.string.cancel, composer);
                    VisualDiffExpectation.text(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 24: {
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    String string = StringResources.getString(R.string.cancel, composer);
                    VisualDiffExpectation.text(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 25: {
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    String string = StringResources.getString(R.string.grant_access, composer);
                    VisualDiffExpectation.text(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 26: {
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    String string = StringResources.getString(R.string.open_settings, composer);
                    VisualDiffExpectation.text(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 27: {
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    String string = StringResources.getString(R.string.save, composer);
                    VisualDiffExpectation.text(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
            case 28: {
                Composer composer = (Composer)object2;
                int n = (Integer)object3;
                if (composer.shouldExecute(n & 1, (n & 0x11) != 16)) {
                    String string = StringResources.getString(R.string.cancel, composer);
                    VisualDiffExpectation.text(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                }
                composer.skipToGroupEnd();
                break;
            }
        }
        // Only the two measure cases return from inside the switch. Every other case, default
        // included, reaches this line.
        return Unit.INSTANCE;
    }
}
