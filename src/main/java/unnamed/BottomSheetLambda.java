/*
 * Holds one of two composable bodies, chosen by mode. Mode 0 comes from the sheet constructor and
 * emits a full-width column node: an optional drag handle row with its accessibility strings, then
 * the sheet content. Mode 1 emits a row of leading, text and trailing slots. Each slot gets a
 * content color taken from the colors object, with the active flag choosing the enabled or
 * disabled color. Both bodies return Unit and skip to the group end when the composer says there
 * is nothing to run.
 */
package unnamed;

import dev.d9d.bones.R;
import kotlin.Unit;

public final class BottomSheetLambda implements BinaryAction {
	/**
	 * Chooses the body in invoke: 0 is set by the sheet constructor and 1 by the item constructor.
	 */
	public final byte mode;
	/**
	 * Holds the sheet state in mode 0 and the colors object in mode 1.
	 */
	public final Object source;
	public final BinaryAction primaryContent;
	public final BinaryAction secondaryContent;
	/**
	 * Holds the coroutine scope in mode 0 and the text slot in mode 1.
	 */
	public final Object extra;
	public final boolean active;
	
	public BottomSheetLambda(Expandable sheetState, BinaryAction dragHandle, ComposableLambdaHolder content, kotlinx.coroutines.CoroutineScope scope, boolean active) {
		this.mode = 0;
		this.source = sheetState;
		this.primaryContent = dragHandle;
		this.secondaryContent = content;
		this.extra = scope;
		this.active = active;
	}
	
	@Override
	public final Object invoke(Object first, Object second) {
		byte mode = this.mode;
		kotlin.Unit unit = Unit.INSTANCE;
		Object extra = this.extra;
		BinaryAction secondaryContent = this.secondaryContent;
		Object source = this.source;
		switch (mode) {
			case 0: {
				UiComposer composer = (UiComposer) first;
				int changed = ((Number) second).intValue();
				// The second argument is false only when the low two bits of changed are exactly
				// 2. For example, changed 6 gives 6 & 3 = 2, so false; changed 7 gives 3, so true.
				if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
					UiModifier fillWidth = SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1.0F);
					Expandable sheetState = (Expandable) source;
					UiModifier modifier = fillWidth.then(new SheetLambda(sheetState, (byte) 0));
					ComposableLambdaHolder content = (ComposableLambdaHolder) secondaryContent;
					kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) extra;
					ComposeLayout policy = LayoutHelper.columnMeasurePolicy(Alignments.top, Tokens.startAlignment, composer, 0);
					int keyHash = CompositionKeys.currentKeyHash(composer);
					LocalMap locals = composer.currentLocalMap();
					UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
					// A node is created only while inserting; on recomposition the existing node
					// is used again.
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode(FocusNode.nodeFactory);
					} else {
						composer.useNode();
					}
					ComposeUtil.update(UiConstants.setMeasurePolicy, composer, policy);
					ComposeUtil.update(UiConstants.setLocals, composer, locals);
					SetterKey setKeyHash = Tokens.setKeyHash;
					// The key hash is written only on insert, or when the remembered value differs
					// from the current hash, so an unchanged hash is not rewritten.
					if (composer.inserting || !ObjectsKt.areEqual(composer.rememberedValue(), keyHash)) {
						TextUtil.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
					}
					ComposeUtil.update(UiConstants.setModifier, composer, materialized);
					BinaryAction dragHandle = this.primaryContent;
					// Each branch opens a group with its own key, so a present handle and an
					// absent handle occupy different groups across recompositions.
					if (dragHandle != null) {
						composer.startGroup(-1044068159);
						// The three description strings are read through the composer and passed
						// to the handle lambda, together with the sheet state, scope and active
						// flag.
						String collapseDescription = ComposeUtil.stringResource(R.string.m3c_bottom_sheet_collapse_description, composer);
						String dismissDescription = ComposeUtil.stringResource(R.string.m3c_bottom_sheet_dismiss_description, composer);
						String expandDescription = ComposeUtil.stringResource(R.string.m3c_bottom_sheet_expand_description, composer);
						SheetHandleRow.show(ComposableLambdas.rememberLambda(-511691176, new DragHandleLambda(sheetState, scope, this.active, expandDescription, collapseDescription, dismissDescription, dragHandle), composer), composer, 54);
						composer.endGroup(false);
					} else {
						composer.startGroup(-1040260677);
						composer.endGroup(false);
					}
					Integer flags = 6;
					content.invoke(ContentScope.INSTANCE, composer, flags);
					// Ends with true, unlike the branch groups, after the reused node and its
					// children have been emitted.
					composer.endGroup(true);
				} else {
					// Nothing in the body runs when the composer reports that it can skip.
					composer.skipToGroupEnd();
				}
				return unit;
			}
			// The mode 1 body; source is the colors object, primary is the leading slot, secondary
			// is the trailing slot and extra is the text slot.
			default: {
				UiComposer composer = (UiComposer) first;
				int changed = ((Number) second).intValue();
				os2 colors = (os2) source;
				if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
					boolean active = this.active;
					BinaryAction leading = this.primaryContent;
					if (leading != null) {
						composer.startGroup(-864613220);
						LocalProviderKey contentColor = ContentLocals.color;
						// The disabled variant is used whenever active is false; for example,
						// active false gives disabledLeadingIconColor.
						long color = active ? colors.leadingIconColor : colors.disabledLeadingIconColor;
						LocalProviders.provide(contentColor.provides(new ColorValue(color)), ComposableLambdas.rememberLambda(1241781204, new SlotLambda(leading, (byte) 2), composer), composer, 56);
						composer.endGroup(false);
					} else {
						composer.startGroup(-864293207);
						composer.endGroup(false);
					}
					LocalProviderKey contentColor = ContentLocals.color;
					long color = active ? colors.textColor : colors.disabledTextColor;
					// The text slot always runs under the text color, and it receives both
					// optional slots as well.
					LocalProviders.provide(contentColor.provides(new ColorValue(color)), ComposableLambdas.rememberLambda(-893579015, new ItemContentLambda(leading, secondaryContent, (BinaryAction) extra, (byte) 1), composer), composer, 56);
					// The trailing slot reuses the same content color key with its own trailing
					// color, and like the leading slot it is skipped when null.
					if (secondaryContent != null) {
						composer.startGroup(-863394951);
						long trailingColor = active ? colors.trailingIconColor : colors.disabledTrailingIconColor;
						LocalProviders.provide(contentColor.provides(new ColorValue(trailingColor)), ComposableLambdas.rememberLambda(-782441013, new SlotLambda(secondaryContent, (byte) 3), composer), composer, 56);
						composer.endGroup(false);
					} else {
						composer.startGroup(-863072055);
						composer.endGroup(false);
					}
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
		}
	}

	/**
	 * Builds the mode 1 item body. The colors go into source and the text slot into extra.
	 */
	public BottomSheetLambda(BinaryAction primaryContent, os2 colors, boolean active, BinaryAction secondaryContent, BinaryAction extra) {
		this.mode = 1;
		this.primaryContent = primaryContent;
		this.source = colors;
		this.active = active;
		this.secondaryContent = secondaryContent;
		this.extra = extra;
	}
}
