/*
 * A two-argument callback whose behavior is chosen by an opcode fixed at construction; thirty
 * shared instances, OP_0 to OP_29, cover each opcode from 0 to 29. Opcodes 0 to 14 are composition
 * bodies that take a Composer and an int of change flags. Opcodes 15 to 26 and the default pick
 * out an element of a given key type, 27 builds a MeasureBlock inside a replace group, and 28
 * splits a context element out of a pair. Each call casts its arguments to the types its opcode
 * expects, so a wrong argument throws ClassCastException.
 */
package unnamed;
import kotlin.Unit;

import java.util.WeakHashMap;

public final class OpFunction implements BinaryAction {
   /**
    * One shared instance for each opcode from 0 to 29, created when the class loads.
    */
   public static final OpFunction OP_0 = new OpFunction((byte)0);
   public static final OpFunction OP_1 = new OpFunction((byte)1);
   public static final OpFunction OP_2 = new OpFunction((byte)2);
   public static final OpFunction OP_3 = new OpFunction((byte)3);
   public static final OpFunction OP_4 = new OpFunction((byte)4);
   public static final OpFunction OP_5 = new OpFunction((byte)5);
   public static final OpFunction OP_6 = new OpFunction((byte)6);
   public static final OpFunction OP_7 = new OpFunction((byte)7);
   public static final OpFunction OP_8 = new OpFunction((byte)8);
   public static final OpFunction OP_9 = new OpFunction((byte)9);
   public static final OpFunction OP_10 = new OpFunction((byte)10);
   public static final OpFunction OP_11 = new OpFunction((byte)11);
   public static final OpFunction OP_12 = new OpFunction((byte)12);
   public static final OpFunction OP_13 = new OpFunction((byte)13);
   public static final OpFunction OP_14 = new OpFunction((byte)14);
   public static final OpFunction OP_15 = new OpFunction((byte)15);
   public static final OpFunction OP_16 = new OpFunction((byte)16);
   public static final OpFunction OP_17 = new OpFunction((byte)17);
   public static final OpFunction OP_18 = new OpFunction((byte)18);
   public static final OpFunction OP_19 = new OpFunction((byte)19);
   public static final OpFunction OP_20 = new OpFunction((byte)20);
   public static final OpFunction OP_21 = new OpFunction((byte)21);
   public static final OpFunction OP_22 = new OpFunction((byte)22);
   public static final OpFunction OP_23 = new OpFunction((byte)23);
   public static final OpFunction OP_24 = new OpFunction((byte)24);
   public static final OpFunction OP_25 = new OpFunction((byte)25);
   public static final OpFunction OP_26 = new OpFunction((byte)26);
   public static final OpFunction OP_27 = new OpFunction((byte)27);
   public static final OpFunction OP_28 = new OpFunction((byte)28);
   public static final OpFunction OP_29 = new OpFunction((byte)29);
   /**
    * Selects the branch of apply; any value above 28 takes the default branch, which is how OP_29
    * works.
    */
   public final byte opcode;

   public OpFunction(byte opcode) {
      this.opcode = opcode;
   }

   @Override
   public final Object apply(Object first, Object second) {
      Unit unit = Unit.INSTANCE;
      switch(this.opcode) {
      case 0: {
         Composer composer = (Composer)first;
         int changed = ((Number)second).intValue();
         // The flag int is read as two inputs: bit 0, and whether the low two bits differ from 2.
         // Example: changed 2 gives (0, false), 3 gives (1, true) and 0 gives (0, true). When
         // shouldExecute says no, the group is skipped; when it says yes, this opcode has nothing
         // to emit.
         if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
         }
         // Composer opcodes return Unit.INSTANCE on every path.
         return unit;
      }
      case 1: {
         Composer composer = (Composer)first;
         int changed = ((Number)second).intValue();
         // Uses the same flag test as opcode 0, but a yes draws through ComposableHelper with
         // fixed arguments; opcodes 6 and 7 repeat this body exactly.
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ComposableHelper.INSTANCE.draw(0.0F, 0.0F, 196608, 0L, composer, null, null);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 2: {
         Composer composer = (Composer)first;
         int changed = ((Number)second).intValue();
         if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 3: {
         Composer composer = (Composer)first;
         int changed = ((Number)second).intValue();
         if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 4: {
         Composer composer = (Composer)first;
         int changed = ((Number)second).intValue();
         if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 5: {
         Composer composer = (Composer)first;
         int changed = ((Number)second).intValue();
         if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 6: {
         Composer composer = (Composer)first;
         int changed = ((Number)second).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ComposableHelper.INSTANCE.draw(0.0F, 0.0F, 196608, 0L, composer, null, null);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 7: {
         Composer composer = (Composer)first;
         int changed = ((Number)second).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ComposableHelper.INSTANCE.draw(0.0F, 0.0F, 196608, 0L, composer, null, null);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 8: {
         Composer composer = (Composer)first;
         int changed = ((Number)second).intValue();
         if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 9: {
         Composer composer = (Composer)first;
         int changed = ((Number)second).intValue();
         if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 10: {
         Composer composer = (Composer)first;
         int changed = ((Number)second).intValue();
         if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 11: {
         Composer composer = (Composer)first;
         int changed = ((Number)second).intValue();
         if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 12: {
         Composer composer = (Composer)first;
         int changed = ((Number)second).intValue();
         if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 13: {
         Composer composer = (Composer)first;
         int changed = ((Number)second).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Opcode 13 renders text with the fixed argument 6 on a yes and skips the group
            // otherwise.
            TextHelper.INSTANCE.render(6, composer);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 14: {
         Composer composer = (Composer)first;
         int changed = ((Number)second).intValue();
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Opcode 14 calls DeleteIcons.show with null, zero values and a final 7 on a yes, and
            // skips the group otherwise.
            DeleteIcons.show(null, 0.0F, 0L, composer, 0, 7);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 15: {
         Object element = (kotlin.coroutines.CoroutineContext.Element)second;
         // Keeps the accumulator unless the element is an InterceptorKey, in which case the
         // element replaces it. Used as the operation of a fold over context elements, this yields
         // the last matching element, or the initial value if none match. Opcodes 16 to 26 and the
         // default repeat this rule with ScopeKey, ServiceKey or HandlerKey.
         return !(element instanceof InterceptorKey) ? first : element;
      }
      case 16: {
         Object element = (kotlin.coroutines.CoroutineContext.Element)second;
         return !(element instanceof ScopeKey) ? first : element;
      }
      case 17: {
         Object element = (kotlin.coroutines.CoroutineContext.Element)second;
         return !(element instanceof ServiceKey) ? first : element;
      }
      case 18: {
         Object element = (kotlin.coroutines.CoroutineContext.Element)second;
         return !(element instanceof ScopeKey) ? first : element;
      }
      case 19: {
         Object element = (kotlin.coroutines.CoroutineContext.Element)second;
         return !(element instanceof ServiceKey) ? first : element;
      }
      case 20: {
         Object element = (kotlin.coroutines.CoroutineContext.Element)second;
         return !(element instanceof ScopeKey) ? first : element;
      }
      case 21: {
         Object element = (kotlin.coroutines.CoroutineContext.Element)second;
         return !(element instanceof ServiceKey) ? first : element;
      }
      case 22: {
         Object element = (kotlin.coroutines.CoroutineContext.Element)second;
         return !(element instanceof ScopeKey) ? first : element;
      }
      case 23: {
         Object element = (kotlin.coroutines.CoroutineContext.Element)second;
         return !(element instanceof ServiceKey) ? first : element;
      }
      case 24: {
         Object element = (kotlin.coroutines.CoroutineContext.Element)second;
         // Only opcode 24 tests for HandlerKey.
         return !(element instanceof HandlerKey) ? first : element;
      }
      case 25: {
         Object element = (kotlin.coroutines.CoroutineContext.Element)second;
         return !(element instanceof ScopeKey) ? first : element;
      }
      case 26: {
         Object element = (kotlin.coroutines.CoroutineContext.Element)second;
         return !(element instanceof ServiceKey) ? first : element;
      }
      case 27: {
         Composer composer = (Composer)first;
         ((Number)second).intValue();
         // The replace group opened here wraps the read of the current StringResources, whose
         // measurer the returned MeasureBlock holds.
         composer.startReplaceGroup(-511854661);
         ComposableHelper helper = ComposableHelper.INSTANCE;
         WeakHashMap cache = WeakMapHolder.cache;
         UnionMeasurer measurer = StringResources.getCurrent(composer).measurer;
         MeasureBlock block = new MeasureBlock(measurer);
         // Closes the group opened above before returning, so the start and end stay paired and
         // the block is built inside the group.
         composer.endGroup(false);
         return block;
      }
      case 28: {
         MediaIdPair pair = (MediaIdPair)first;
         kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element)second;
         MediaIdPair result;
         // The pair acts as an accumulator of (chosen element, remaining context). An ElementKey
         // element becomes the new first value and the rest is kept; any other element stays out
         // of first and is removed by key from the remaining context through minusKey, which needs
         // the second value to be a CombinedContext.
         if (element instanceof ElementKey) {
            Object secondValue = pair.second;
            result = new MediaIdPair(element, secondValue);
         } else {
            Object firstValue = pair.first;
            CombinedContext remaining = ((CombinedContext)pair.second).minusKey(element);
            result = new MediaIdPair(firstValue, remaining);
         }
         return result;
      }
      default: {
         Object element = (kotlin.coroutines.CoroutineContext.Element)second;
         // Reached by opcode 29 and by any other unlisted opcode; it matches ServiceKey, the same
         // rule as opcodes 17, 19, 21, 23 and 26.
         return !(element instanceof ServiceKey) ? first : element;
      }
      }
   }
}
