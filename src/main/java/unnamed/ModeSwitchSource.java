/*
 * Wraps another LayoutMeasurer and picks a measuring helper by mode. Mode 0 passes a CallerMeasure
 * built from the source and flags, and any other mode passes a SessionMeasure that also captures
 * the session. Both go through MeasureHelper.measureWith with the same delegate.
 */
package unnamed;

public final class ModeSwitchSource implements LayoutMeasurer {
   public final byte mode;
   public final LayoutMeasurer delegate;

   public ModeSwitchSource(LayoutMeasurer delegate, byte mode) {
      this.mode = mode;
      this.delegate = delegate;
   }

   @Override
   public final Object execute(SearchSession session, CallerIdentity source, int flags) {
      LayoutMeasurer handler = this.delegate;
      switch (this.mode) {
         case 0:
            return MeasureHelper.measureWith(session, source, flags, handler, new CallerMeasure(source, flags, (byte)4));
         default:
            return MeasureHelper.measureWith(session, source, flags, handler, new SessionMeasure(session, source, flags, (byte)5));
      }
   }
}
