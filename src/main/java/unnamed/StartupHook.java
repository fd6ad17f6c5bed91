/*
 * Interface initialization runs begin, which touches Marker.INSTANCE and always yields true.
 */
package unnamed;

public interface StartupHook {
   boolean begin = begin();

   static boolean begin() {
      Marker marker = Marker.INSTANCE;
      return true;
   }
}
