/*
 * A boolean Computation over a pair of float values. Mode 0 is true when the first value is below
 * the second, and any other mode is true when the first value is above zero. A NaN operand makes
 * either comparison false.
 */
package unnamed;

public final class ThresholdCondition implements Computation {
   public final byte mode;
   public final FloatPair operands;

   public ThresholdCondition(FloatPair operands, byte mode) {
      this.mode = mode;
      this.operands = operands;
   }

   @Override
   public final Object compute() {
      boolean result;
      switch (this.mode) {
         case 0:
            result = this.operands.first.value() < this.operands.second.value();
            break;
         default:
            // The negated comparison sends NaN, 0 and negative values to false.
            if (!(this.operands.first.value() > 0.0F)) {
               result = false;
            } else {
               result = true;
            }
      }

      return result;
   }
}
