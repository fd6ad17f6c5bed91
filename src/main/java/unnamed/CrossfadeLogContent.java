/*
 * Draws a scrollable log of crossfade events: a hint line, an empty-state message when the log is
 * empty, then one text block per entry with the newest first. Variant 0 is only a wrapper that
 * passes ShuffleIcons.render a remembered copy of this class with variant 1, and that copy lays
 * out the column. For each entry, the type picks an action string and a known reason code is
 * swapped for its localized text. The line is then built from the formatted time, action, reason
 * and detail. Each startGroup is paired with an endGroup on every branch, so the composer's group
 * structure is the same however many entries there are.
 */
package unnamed;

import dev.d9d.bones.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.Unit;

public final class CrossfadeLogContent implements ComposableFunction {
   /**
    * Chooses the branch in invoke: 0 builds the outer wrapper, and any other value builds the log
    * column itself.
    */
   public final byte variant;
   /**
    * Its value must be a List of CrossfadeLogEntry. It is read twice per pass, once for the empty
    * check and once for the loop.
    */
   public final ValueState logState;
   public final SimpleDateFormat dateFormat;

   public CrossfadeLogContent(ValueState logState, SimpleDateFormat dateFormat, byte variant) {
      this.variant = variant;
      this.logState = logState;
      this.dateFormat = dateFormat;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Object obj3;
      switch (variant) {
         case 0: {
            UiComposer it = (UiComposer) obj;
            int flags = ((Integer) obj2).intValue();
            // When shouldRun reports nothing to redo, skipGroup keeps the previous output and none
            // of the children are rebuilt.
            if (!it.shouldRun(flags & 1, (flags & 3) != 2)) {
               it.skipGroup();
               obj3 = Unit.INSTANCE;
            } else {
               // The child content is kept under a fixed key with variant 1, so the same lambda is
               // reused across passes instead of being rebuilt each time.
               ShuffleIcons.render(null, ComposableLambdas.remember(-322436368, new CrossfadeLogContent(logState, dateFormat, (byte) 1), it), it, 48);
               obj3 = Unit.INSTANCE;
            }
            return obj3;
         }
         default: {
            UiComposer composer = (UiComposer) obj;
            int intValue = ((Integer) obj2).intValue();
            if (!composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
               composer.skipGroup();
               obj3 = Unit.INSTANCE;
            } else {
               // The column gets a scroll state obtained through the composer, so long logs can be
               // scrolled.
               UiModifier modifier = ScrollSupport.withScroll(ModifierCompanion.INSTANCE, ScrollSupport.rememberScroll(composer));
               // Children are spaced 12 units apart and aligned to the start edge.
               ComposeLayout measurePolicy = LayoutHelper.columnMeasurePolicy(new SpacedArrangement(12.0F, new AlignmentRule((byte) 7)), Tokens.startAlignment, composer, 6);
               int keyHash = Long.hashCode(composer.keyHash);
               LocalValues locals = composer.currentLocals();
               UiModifier materialized = ModifierSupport.materialize(composer, modifier);
               composer.startNode();
               // On first insertion a new node comes from the node factory; later passes reuse the
               // existing node and only update its values below.
               if (composer.inserting) {
                  composer.createNode(ComposeNode.nodeFactory);
               } else {
                  composer.reuseNode();
               }
               // The measure policy, locals and key hash are set before applyPending, and the
               // modifier after it, in this fixed order.
               MoreIcons.setValue(Tokens.setMeasurePolicy, composer, measurePolicy);
               MoreIcons.setValue(Tokens.setLocalValues, composer, locals);
               Integer boxedKeyHash = keyHash;
               MoreIcons.setValue(Tokens.setKeyHash, composer, boxedKeyHash);
               MoreIcons.applyPending(composer);
               MoreIcons.setValue(Tokens.setModifier, composer, materialized);
               // The hint text is always emitted first, above the empty message and the entries.
               TextBlocks.text(StringResources.get(R.string.crossfade_log_hint, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
               // Both branches open a group under different keys and the single endGroup below
               // closes whichever was opened. The empty message appears only while the list has no
               // entries.
               if (((List) logState.getValue()).isEmpty()) {
                  composer.startGroup(-893142184);
                  TextBlocks.text(
                     StringResources.get(R.string.crossfade_log_empty, composer),
                     null,
                     0L,
                     0L,
                     null,
                     null,
                     0L,
                     null,
                     0L,
                     0,
                     false,
                     0,
                     0,
                     null,
                     composer,
                     0,
                     0,
                     262142
                  );
               } else {
                  composer.startGroup(-1917555876);
               }
               composer.endGroup(false);
               composer.startGroup(-893138701);
               List entries = (List) logState.getValue();
               // newest entries first
               Iterator iterator = new ReversedListView(entries).iterator();
               while (true) {
                  // The loop reads the ListIterator behind the reversed view and walks it with
                  // hasPrevious and previous. This relies on the view's iterator being a
                  // ReversedIterator; any other type would fail this cast.
                  ListIterator listIterator = (ListIterator) ((ReversedIterator) iterator).delegate;
                  if (!listIterator.hasPrevious()) {
                     break;
                  }
                  CrossfadeLogEntry entry = (CrossfadeLogEntry) listIterator.previous();
                  String type = entry.type;
                  String reason = entry.reason;
                  // Only "start" and "cancel" have their own labels. Any other type, for example
                  // "pause", falls through to the skip label.
                  String action = StringResources.get(type.equals("start") ? R.string.crossfade_log_start
                        : type.equals("cancel") ? R.string.crossfade_log_cancel : R.string.crossfade_log_skip,
                        composer);
                  // unknown reason codes are shown as they are
                  Number reasonRes;
                  // The reason must be non-null, because a switch on a null String throws
                  // NullPointerException. Each of the listed codes maps to one string resource,
                  // and anything else leaves reasonRes null.
                  switch (reason) {
                     case "audio_focus_suppressed":
                        reasonRes = R.string.cf_reason_audio_focus_suppressed;
                        break;
                     case "main_idle_or_ended":
                        reasonRes = R.string.cf_reason_main_idle_or_ended;
                        break;
                     case "next_track_long":
                        reasonRes = R.string.cf_reason_next_track_long;
                        break;
                     case "next_track_disliked":
                        reasonRes = R.string.cf_reason_next_track_disliked;
                        break;
                     case "main_not_playing":
                        reasonRes = R.string.cf_reason_main_not_playing;
                        break;
                     case "interrupted_during_curve":
                        reasonRes = R.string.cf_reason_interrupted_during_curve;
                        break;
                     case "too_late":
                        reasonRes = R.string.cf_reason_too_late;
                        break;
                     case "shuffle_changed":
                        reasonRes = R.string.cf_reason_shuffle_changed;
                        break;
                     case "main_paused":
                        reasonRes = R.string.cf_reason_main_paused;
                        break;
                     case "no_tail_at_start":
                        reasonRes = R.string.cf_reason_no_tail_at_start;
                        break;
                     case "no_next_track":
                        reasonRes = R.string.cf_reason_no_next_track;
                        break;
                     case "playlist_changed":
                        reasonRes = R.string.cf_reason_playlist_changed;
                        break;
                     case "released":
                        reasonRes = R.string.cf_reason_released;
                        break;
                     case "current_track_long":
                        reasonRes = R.string.cf_reason_current_track_long;
                        break;
                     case "next_duration_unknown":
                        reasonRes = R.string.cf_reason_next_duration_unknown;
                        break;
                     case "ready":
                        reasonRes = R.string.cf_reason_ready;
                        break;
                     case "disabled":
                        reasonRes = R.string.cf_reason_disabled;
                        break;
                     case "dislikes_not_loaded":
                        reasonRes = R.string.cf_reason_dislikes_not_loaded;
                        break;
                     case "current_track_too_short":
                        reasonRes = R.string.cf_reason_current_track_too_short;
                        break;
                     case "main_error":
                        reasonRes = R.string.cf_reason_main_error;
                        break;
                     case "current_track_changed":
                        reasonRes = R.string.cf_reason_current_track_changed;
                        break;
                     case "repeat_changed":
                        reasonRes = R.string.cf_reason_repeat_changed;
                        break;
                     case "repeat_one":
                        reasonRes = R.string.cf_reason_repeat_one;
                        break;
                     case "prepare_timeout":
                        reasonRes = R.string.cf_reason_prepare_timeout;
                        break;
                     case "sleep_end_of_track":
                        reasonRes = R.string.cf_reason_sleep_end_of_track;
                        break;
                     case "player_or_settings_changed":
                        reasonRes = R.string.cf_reason_player_or_settings_changed;
                        break;
                     case "duration_setting_changed":
                        reasonRes = R.string.cf_reason_duration_setting_changed;
                        break;
                     case "position_discontinuity":
                        reasonRes = R.string.cf_reason_position_discontinuity;
                        break;
                     case "tail_ended_before_start":
                        reasonRes = R.string.cf_reason_tail_ended_before_start;
                        break;
                     case "no_tail_after_resync":
                        reasonRes = R.string.cf_reason_no_tail_after_resync;
                        break;
                     case "media_item_changed":
                        reasonRes = R.string.cf_reason_media_item_changed;
                        break;
                     case "current_duration_unknown":
                        reasonRes = R.string.cf_reason_current_duration_unknown;
                        break;
                     case "tail_error":
                        reasonRes = R.string.cf_reason_tail_error;
                        break;
                     case "album_continuity":
                        reasonRes = R.string.cf_reason_album_continuity;
                        break;
                     default:
                        reasonRes = null;
                        break;
                  }

                  String reasonText;
                  // A group is opened and closed on both paths, with neighbouring keys, so known
                  // and unknown reasons keep the same group layout between passes.
                  if (reasonRes == null) {
                     composer.startGroup(-584097762);
                     composer.endGroup(false);
                     reasonText = null;
                  } else {
                     composer.startGroup(-584097761);
                     reasonText = StringResources.get(reasonRes.intValue(), composer);
                     composer.endGroup(false);
                  }

                  // With no localized text the raw code stays in reason. For example, an unknown
                  // code "foo" is displayed as "foo".
                  if (reasonText != null) {
                     reason = reasonText;
                  }

                  // The timestamp is taken as milliseconds since the epoch, which is what the Date
                  // constructor expects, and is printed with the shared dateFormat.
                  String time = dateFormat.format(new Date(entry.timestamp));
                  String detail = entry.detail;
                  // The first line reads time, a middle dot, the action, a colon and the reason,
                  // so time T, action A and reason R give "T · A: R". That string, "\n" and the
                  // detail go to StringHelpers.concat. Entries use the theme's label style instead
                  // of the default style used by the hint.
                  TextBlocks.text(StringHelpers.concat(new StringBuilder().append(time).append(" \u00b7 ").append(action).append(": ")
                        .append(reason), "\n", detail), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        ((ComposeTheme) composer.readLocal(LocalTheme.LOCAL)).labelStyle, composer, 0, 0, 131070);
               }

               // Closes the entries group; the call after it ends the column node begun by
               // startNode.
               composer.endGroup(false);
               composer.endGroup(true);
               obj3 = Unit.INSTANCE;
            }

            return obj3;
         }
      }
   }
}
