/*
 * Immutable value of four longs with equality and hashing over all four fields, so instances with
 * the same start, end, step and count are equal and hash alike.
 */
package unnamed;

public final class LongQuad {
   public final long start;
   public final long end;
   public final long step;
   public final long count;

   public LongQuad(long start, long end, long step, long count) {
      this.start = start;
      this.end = end;
      this.step = step;
      this.count = count;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null || !(other instanceof LongQuad)) {
         return false;
      } else {
         LongQuad quad = (LongQuad)other;
         long otherStart = quad.start;
         int stable = ColorPalette.stable;
         // Fields are compared in declaration order, stopping at the first mismatch.
         if (!LongEquality.equal(this.start, otherStart)) {
            return false;
         } else if (!LongEquality.equal(this.end, quad.end)) {
            return false;
         } else if (!LongEquality.equal(this.step, quad.step)) {
            return false;
         } else {
            return LongEquality.equal(this.count, quad.count);
         }
      }
   }

   @Override
   public final int hashCode() {
      int stable = ColorPalette.stable;
      // start's hash is multiplied by 31 and combined with end and then step, and count's hash is
      // added.
      return Long.hashCode(this.count) + HashUtil.combine(HashUtil.combine(Long.hashCode(this.start) * 31, 31, this.end), 31, this.step);
   }
}
