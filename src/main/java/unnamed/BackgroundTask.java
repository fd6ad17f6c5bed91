/*
 * A single callback type whose behaviour is chosen by mode. Each instance carries a target, an
 * extra value and an int, and accept casts these and its argument to the types its mode expects.
 * The modes launch a settings update coroutine, fill widget request builders, run a parameterised
 * SQL query, prune stale entries from a tracked-value map, or place a layout child offset by
 * scroll. Any throwable from a mode is rethrown unchanged, checked ones included.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import android.os.Bundle;
import android.os.Parcel;

import dev.bones.player.widget.NowPlayingWidgetReceiver;

import java.util.ArrayList;

public final class BackgroundTask implements ValueSink {
   public final byte mode;
   public final Object target;
   public final int number;
   public final Object extra;

   /**
    * The two constructors differ only in where number and extra appear in the argument list.
    */
   public BackgroundTask(Object target, int number, Object extra, byte mode) {
      this.mode = mode;
      this.target = target;
      this.number = number;
      this.extra = extra;
   }

   @Override
   public final Object accept(Object it) {
      try {
         Unit unit = Unit.INSTANCE;
         switch (this.mode) {
            case 0: {
               CoroutineScope scope = (CoroutineScope) target;
               SettingsStore store = (SettingsStore) extra;
               // Launches UpdateCoroutine in the given scope with the store and number, and
               // returns at once without waiting for it.
               BuildersKt.launchDefault(scope, null, null, new UpdateCoroutine(store, number, null, (byte) 0), 3);
               return unit;
            }
            case 1: {
               NowPlayingWidgetReceiver receiver = (NowPlayingWidgetReceiver) target;
               String key = (String) extra;
               MessageBuilder request = (WidgetRequestBuilder) it;
               // Builds a call record from the receiver's class name, the widget id held in
               // number, and the key, then stores the record in the request builder passed as the
               // argument.
               MessageBuilder call = WidgetCallRecord.newBuilder();
               String canonicalName = receiver.getClass().getCanonicalName();
               // Each setter on the builder's instance follows a copyOnWrite call, so the instance
               // can be changed in place.
               call.copyOnWrite();
               ((WidgetCallRecord) call.instance).setReceiverClass(canonicalName);
               call.copyOnWrite();
               ((WidgetCallRecord) call.instance).setWidgetId(number);
               call.copyOnWrite();
               ((WidgetCallRecord) call.instance).setKey(key);
               WidgetCallRecord record = (WidgetCallRecord) call.build();
               request.copyOnWrite();
               ((WidgetRequest) request.instance).setCall(record);
               return unit;
            }
            case 2: {
               NowPlayingWidgetReceiver receiver = (NowPlayingWidgetReceiver) target;
               Bundle bundle = (Bundle) extra;
               MessageBuilder request = (WidgetRequestBuilder) it;
               MessageBuilder call = WidgetBundleRecord.newBuilder();
               String canonicalName = receiver.getClass().getCanonicalName();
               call.copyOnWrite();
               ((WidgetBundleRecord) call.instance).setReceiverClass(canonicalName);
               call.copyOnWrite();
               ((WidgetBundleRecord) call.instance).setWidgetId(number);
               // The bundle is flattened to bytes through a Parcel, which is recycled once
               // marshall has returned its contents. The bytes are then copied into the record's
               // payload.
               Parcel parcel = Parcel.obtain();
               bundle.writeToParcel(parcel, 0);
               byte[] bytes = parcel.marshall();
               parcel.recycle();
               ByteChunk payload = ByteStrings.copyFrom(bytes, 0, bytes.length);
               call.copyOnWrite();
               ((WidgetBundleRecord) call.instance).setPayload(payload);
               WidgetBundleRecord record = (WidgetBundleRecord) call.build();
               request.copyOnWrite();
               ((WidgetRequest) request.instance).setBundleCall(record);
               return unit;
            }
            case 3: {
               // Runs the SQL with the id list bound twice around two fixed values and collects
               // one WeightedTrack per result row.
               String sql = (String) target;
               ArrayList ids = (ArrayList) extra;
               Database db = (Database) it;
               Statement statement = db.prepare(sql);
               ArrayList result;
               try {
                  int size = ids.size();
                  int i = 0;
                  int index = 1;
                  // Binding order: the ids fill parameters 1 to n, number+1 and number+2 get
                  // 1800000, and the ids repeat from number+3. With ids [7, 9] and number 2 this
                  // binds 1=7, 2=9, 3=1800000, 4=1800000, 5=7, 6=9. The indexes run without a gap
                  // only when number equals ids.size().
                  while (i < size) {
                     Object id = ids.get(i);
                     i++;
                     statement.bindLong(index, ((Number) id).longValue());
                     index++;
                  }
                  statement.bindLong(number + 1, 1800000L);
                  statement.bindLong(number + 2, 1800000L);
                  int next = number + 3;
                  int count = ids.size();
                  int j = 0;
                  while (j < count) {
                     Object id = ids.get(j);
                     j++;
                     statement.bindLong(next, ((Number) id).longValue());
                     next++;
                  }
                  result = new ArrayList<>();
                  while (statement.step()) {
                     long key = statement.getLong(0);
                     // Column 1 is read as a long and narrowed to int.
                     int total = (int) statement.getLong(1);
                     result.add(new WeightedTrack(total, key));
                  }
               } finally {
                  // The statement is closed even when binding or stepping throws.
                  statement.close();
               }
               return result;
            }
            case 4: {
               ComposerScope scope = (ComposerScope) target;
               ObjectMap instances = (ObjectMap) extra;
               CompositionTarget composition = (CompositionTarget) it;
               // Pruning happens only when the scope's token still equals number, the map is the
               // scope's own tracked map, and the composition is a LayoutTracker. Otherwise
               // nothing changes.
               if (scope.token == number && ObjectUtils.areEqual(instances, scope.trackedValues) && composition instanceof LayoutTracker) {
                  // Walks the map's metadata words, each holding eight one-byte slot states. A
                  // byte below 128 marks an occupied slot whose index is group * 8 + offset.
                  long[] metadata = instances.metadata;
                  int last = metadata.length - 2;
                  if (last >= 0) {
                     int group = 0;
                     while (true) {
                        long word = metadata[group];
                        // Groups whose bytes all read as empty are skipped without visiting their
                        // slots.
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                           // The last group visits 7 slots and every other group 8: for group ==
                           // last, ~0 >>> 31 is 1.
                           int slots = 8 - (~(group - last) >>> 31);
                           for (int offset = 0; offset < slots; offset++) {
                              if ((0xffL & word) < 128L) {
                                 int slot = (group << 3) + offset;
                                 Object key = instances.keys[slot];
                                 // An entry is stale when its recorded value differs from number.
                                 boolean stale = instances.values[slot] != number;
                                 if (stale) {
                                    LayoutTracker tracker = (LayoutTracker) composition;
                                    NodeSet observations = tracker.observations;
                                    // For a stale key, the scope stops observing it. A Node key
                                    // that is no longer observed at all is also dropped from the
                                    // derived observations and from the scope's dependencies.
                                    TrackingUtil.removeScope(observations, key, scope);
                                    if (key instanceof Node) {
                                       Node node = (Node) key;
                                       if (!observations.contains(node)) {
                                          TrackingUtil.removeDerived(tracker.derivedObservations, node);
                                       }
                                       NodeSet dependencies = scope.dependencies;
                                       if (dependencies != null) {
                                          dependencies.remove(key);
                                       }
                                    }
                                 }
                                 if (stale) {
                                    // The slot is removed only after the observation cleanup
                                    // above.
                                    instances.removeValueAt(slot);
                                 }
                              }
                              word >>= 8;
                           }
                           // Fewer than 8 slots means the last group has just been processed.
                           if (slots != 8) {
                              return unit;
                           }
                        }
                        if (group == last) {
                           return unit;
                        }
                        group++;
                     }
                  }
               }
               return unit;
            }
            case 5: {
               ScrollContainer container = (ScrollContainer) target;
               Placeable placeable = (Placeable) extra;
               LayoutScope placement = (LayoutScope) it;
               // The scroll value is clamped to 0..number and applied as a negative offset along
               // the scroll axis only. Scroll 150 with number 100 places the child at (0, -100)
               // when vertical.
               int hideTopPx = container.scroll.state.getIntValue();
               if (hideTopPx < 0) {
                  hideTopPx = 0;
               }
               int shift = -(hideTopPx <= number ? hideTopPx : number);
               boolean vertical = container.vertical;
               int x = vertical ? 0 : shift;
               int y = !vertical ? 0 : shift;
               // frameOfReference is set only for this placement and reset right after it.
               placement.frameOfReference = true;
               LayoutScope.placeRelative(placement, placeable, x, y);
               placement.frameOfReference = false;
               return unit;
            }
            default: {
               PinnedItem pinned = (PinnedItem) target;
               Placeable placeable = (Placeable) extra;
               LayoutScope placement = (LayoutScope) it;
               int cursorOffset = pinned.cursorOffset;
               ScrollPosition position = pinned.scrollPosition;
               TextTransform transform = pinned.transformed;
               // Uses the cursor bounds at cursorOffset, measured against the current layout
               // result when the provider holds one, to update the scroll position. Then places
               // the child at the rounded negative scroll offset.
               LayoutResultProxy holder = (LayoutResultProxy) pinned.layoutProvider.get();
               Rect2 cursor = TextFieldScroll.cursorBounds(placement, cursorOffset, transform, holder != null ? holder.item : null, false, placeable.width);
               position.update(Axis.Vertical, cursor, number, placeable.height);
               LayoutScope.place(placement, placeable, 0, Math.round(-position.offset.getFloatValue()));
               return unit;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public BackgroundTask(Object target, Object extra, int number, byte mode) {
      this.mode = mode;
      this.target = target;
      this.extra = extra;
      this.number = number;
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
