/*
 * Draws an icon-like label as a composable. showLabel turns an ImageVector into a painter and
 * delegates to drawLabel, which applies an optional tint filter, accessibility semantics and a
 * fallback size. Both follow the restart-group pattern: they build dirty bits from the caller's
 * changed mask, skip when nothing changed, fill in defaults for omitted arguments, and register a
 * lambda that reruns the call with the resolved arguments.
 */
package unnamed;

public abstract class LabelComposables {
   /**
    * Used as the size whenever the painter has no usable intrinsic size.
    */
   public static final Modifier defaultModifier = SizeModifiers.padded(PaddingHelpers.small);

   public static final void showLabel(ImageVector icon, String description, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
      composer.startRestartGroup(-126890956);
      // Each parameter gets a bit slot in dirty: icon 4 or 2, description 32 or 16, modifier 256
      // or 128, tint 2048 or 1024; the higher value means changed.
      int dirty = (composer.changed(icon) ? 4 : 2) | changed;
      if ((changed & 48) == 0) {
         dirty |= composer.changed(description) ? 32 : 16;
      }

      // Bit 4 of defaults marks the modifier as omitted, and bit 8 marks the tint as omitted.
      int modifierDefault = defaults & 4;
      if (modifierDefault != 0) {
         dirty |= 384;
      } else if ((changed & 384) == 0) {
         dirty |= composer.changed(modifier) ? 256 : 128;
      }

      int flags = dirty | ((defaults & 8) == 0 && composer.changedLong(tint) ? 2048 : 1024);
      Modifier resolvedModifier;
      if (composer.shouldCompose(flags & 1, (flags & 1171) != 1170)) {
         composer.startDefaults();
         // When the caller forces recomposition and the composer is not skipping, default values
         // are not recomputed and the caller's values are kept.
         if ((changed & 1) != 0 && !composer.skipping()) {
            composer.skipToGroupEnd();
            if ((defaults & 8) != 0) {
               // -7169 clears bits 10 to 12, the tint slot, since the tint no longer matches what
               // the caller passed.
               flags &= -7169;
            }
         } else {
            if (modifierDefault != 0) {
               modifier = FillSize.fill;
            }

            if ((defaults & 8) != 0) {
               // An omitted tint becomes the palette's primary color.
               tint = ((ColorPalette)composer.consume(ColorLocals.palette)).primary;
               flags &= -7169;
            }
         }

         resolvedModifier = modifier;
         composer.endDefaults();
         // Forwards only the description, modifier and tint bits of the mask, plus 8 for the
         // painter slot.
         drawLabel(PainterFactory.fromVector(icon, composer), description, resolvedModifier, tint, composer, flags & 112 | 8 | flags & 896 | flags & 7168, 0);
      } else {
         composer.skipToGroupEnd();
         resolvedModifier = modifier;
      }

      ComposerScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart lambda reruns with the resolved modifier, so a recomposition does not
         // reapply the default.
         scope.block = new ComposeRowLambda(icon, description, resolvedModifier, tint, changed, defaults);
      }
   }

   public static final void drawLabel(Painter painter, String description, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
      composer.startRestartGroup(-2142239481);
      int dirty;
      // The painter is compared by instance, and only when the caller has not already supplied its
      // state in bits 1 and 2.
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(painter) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.changed(description) ? 32 : 16;
      }

      int modifierDefault = defaults & 4;
      Modifier resolvedModifier;
      if (modifierDefault != 0) {
         dirty |= 384;
         resolvedModifier = modifier;
      } else if ((changed & 384) == 0) {
         resolvedModifier = modifier;
         dirty |= composer.changed(modifier) ? 256 : 128;
      } else {
         resolvedModifier = modifier;
      }

      if ((changed & 3072) == 0) {
         dirty |= (defaults & 8) == 0 && composer.changedLong(tint) ? 2048 : 1024;
      }

      if (composer.shouldCompose(dirty & 1, (dirty & 1171) != 1170)) {
         composer.startDefaults();
         Modifier empty = FillSize.fill;
         if ((changed & 1) != 0 && !composer.skipping()) {
            composer.skipToGroupEnd();
            if ((defaults & 8) != 0) {
               dirty &= -7169;
            }
         } else {
            if (modifierDefault != 0) {
               resolvedModifier = empty;
            }

            if ((defaults & 8) != 0) {
               tint = ((ColorPalette)composer.consume(ColorLocals.palette)).primary;
               dirty &= -7169;
            }
         }

         composer.endDefaults();
         // The tint counts as changed when its slot is uncertain and changedLong reports a change,
         // or when the slot already reads 2048.
         boolean tintChanged = (dirty & 7168 ^ 3072) > 2048 && composer.changedLong(tint) || (dirty & 3072) == 2048;
         Object filter = composer.rememberedValue();
         SlotMarker emptySlot = RememberSlots.EMPTY;
         // The color filter is rebuilt only on a tint change or on first composition; an
         // unspecified tint gives a null filter, so no tinting is applied.
         if (tintChanged || filter == emptySlot) {
            if (LongEquality.equalTo(tint, ColorPalette.unspecified)) {
               filter = null;
            } else {
               filter = new ColorFilterHolder(5, tint);
            }

            composer.updateRememberedValue(filter);
         }

         ColorFilterHolder colorFilter = (ColorFilterHolder)filter;
         Modifier semantics;
         // A non-null description gets a remembered semantics block that is recreated only when
         // the description changes; a null description adds no semantics.
         if (description != null) {
            composer.startGroup(-536990979);
            boolean descriptionChanged = (dirty & 112) == 32;
            Object semanticsBlock = composer.rememberedValue();
            if (descriptionChanged || semanticsBlock == emptySlot) {
               semanticsBlock = new LabelSemantics(description, (byte)12);
               composer.updateRememberedValue(semanticsBlock);
            }

            semantics = Card.semantics(empty, false, (ValueSink)semanticsBlock);
            composer.endGroup(false);
         } else {
            composer.startGroup(-536832197);
            composer.endGroup(false);
            semantics = empty;
         }

         Modifier sizeModifier = empty;
         // 9205357640488583168L marks an unspecified intrinsic size
         if (!RadianUtils.isEqual(painter.intrinsicSize(), 9205357640488583168L)) {
            // The packed size holds the width's float bits in the high 32 bits and the height's in
            // the low 32 bits.
            long size = painter.intrinsicSize();
            // Both dimensions must be infinite for the default size: a 24 by 24 painter keeps its
            // own size, and so does one with only one infinite dimension.
            if (Float.isInfinite(Float.intBitsToFloat((int)(size >> 32)))
                  && Float.isInfinite(Float.intBitsToFloat((int)(size & 0xffffffffL)))) {
               sizeModifier = defaultModifier;
            }
         } else {
            sizeModifier = defaultModifier;
         }

         // The caller's modifier comes first, then the size, then the painting with the filter,
         // and the semantics last.
         LayoutBox.emit(CollectionUtils.paint(resolvedModifier.then(sizeModifier), painter, colorFilter).then(semantics), composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      ComposerScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new DrawLabelLambda(painter, description, resolvedModifier, tint, changed, defaults);
      }
   }
}
