/*
 * A FontFamily subtype whose only behaviour is its fixed string form.
 */
package unnamed;

public final class DefaultFontFamily extends FontFamily {
   @Override
   public final String toString() {
      return "FontFamily.Default";
   }
}
