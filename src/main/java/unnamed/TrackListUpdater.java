/*
 * Callback tied to one text owner, with three modes. Mode 0 appends a layout item built from the
 * owner's current layout to a list, mode 1 installs or updates substitute text, and any other mode
 * sets whether the substitute is shown. Modes 1 and 2 invalidate semantics, measurement and draw
 * after changing state. Each mode returns a Boolean telling whether it added or changed something,
 * and mode 1 always returns true.
 */
package unnamed;

import java.util.List;

public final class TrackListUpdater implements ValueSink {
   public final byte mode;
   public final PlayerState owner;

   public TrackListUpdater(PlayerState owner, byte mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object accept(Object it) {
      boolean handled = true;
      switch (this.mode) {
         case 0: {
            List list = (List) it;
            LayoutState layout = owner.layoutState();
            TextColor style = owner.style;
            ColorSource colorSource = owner.colorOverride;
            // The style's color is replaced by the override color when one is set, and by the
            // unspecified color otherwise.
            TextColor merged = TextColor.copy(style, colorSource != null ? colorSource.color() : ColorPalette.unspecified, 0L, null, null, 0L, 0, 0L, 16777214);
            Direction direction = layout.layoutDirection;
            QueueItem added = null;
            QueueItem item;
            // An item is built only when direction, density, paragraph and intrinsics are all
            // present. Otherwise nothing is added and false is returned.
            if (direction != null) {
               ScreenDensity density = layout.density;
               if (density != null) {
                  String text = layout.text;
                  TrackName name = new TrackName(text);
                  if (layout.paragraph != null && layout.intrinsics != null) {
                     // The bits covered by this mask are cleared from the constraints before they
                     // are reused.
                     long constraints = layout.constraints & ~0x1fffffffcL;
                     int maxLines = layout.maxLines;
                     boolean softWrap = layout.softWrap;
                     int overflow = layout.overflow;
                     FontResolver fontResolver = layout.fontResolver;
                     TextOverflow empty = TextOverflow.empty;
                     RenderItem render = new RenderItem(name, merged, empty, maxLines, softWrap, overflow, density, direction, fontResolver, constraints);
                     Owner measureOwner = new Owner(name, density, fontResolver, merged, empty, softWrap);
                     Sizing sizing = new Sizing(measureOwner, constraints, layout.maxLines, layout.overflow);
                     item = new QueueItem(render, sizing, layout.layoutSize);
                  } else {
                     item = null;
                  }
               } else {
                  item = null;
               }
            } else {
               item = null;
            }

            if (item != null) {
               list.add(item);
               added = item;
            }

            return added == null ? false : handled;
         }
         case 1: {
            // Mode 1: the argument's text becomes the substitute.
            String text = ((TrackName) it).text;
            LayoutCache cache = owner.substitution;
            if (cache != null) {
               // With an existing cache, the layout is refreshed only when the text actually
               // changed. Its other inputs are copied from the owner at that moment.
               if (!ObjectUtils.areEqual(text, cache.substitute)) {
                  cache.substitute = text;
                  LayoutState layout = cache.layout;
                  if (layout != null) {
                     layout.text = text;
                     layout.style = owner.style;
                     layout.fontResolver = owner.fontResolver;
                     layout.overflow = owner.overflow;
                     layout.softWrap = owner.softWrap;
                     layout.maxLines = owner.maxLines;
                     layout.minLines = owner.minLines;
                     // Shifts the change history left two bits and records 2 in the low bits, then
                     // marks the layout dirty.
                     layout.changeHistory = layout.changeHistory << 2 | 2L;
                     layout.markDirty();
                  }
               }
            } else {
               // Without a cache, a new one pairs the owner's text with the substitute and gets
               // its own layout at the owner's current density.
               LayoutCache created = new LayoutCache(owner.text, text);
               LayoutState layout = new LayoutState(text, owner.style, owner.fontResolver, owner.overflow, owner.softWrap, owner.maxLines, owner.minLines);
               layout.setDensity(owner.layoutState().density);
               created.layout = layout;
               owner.substitution = created;
            }

            // Invalidation runs even when the text was unchanged.
            NodeInvalidation.invalidateSemantics(owner);
            CursorUtils.invalidateMeasurement(owner);
            IconRegistry.invalidateDraw(owner);
            return Boolean.TRUE;
         }
         default: {
            boolean showing = (Boolean) it;
            LayoutCache cache = owner.substitution;
            // With no substitution cache there is nothing to show or hide, so false is returned
            // and nothing is invalidated.
            if (cache == null) {
               handled = false;
            } else {
               cache.showing = showing;
               NodeInvalidation.invalidateSemantics(owner);
               CursorUtils.invalidateMeasurement(owner);
               IconRegistry.invalidateDraw(owner);
            }

            return handled;
         }
      }
   }
}
