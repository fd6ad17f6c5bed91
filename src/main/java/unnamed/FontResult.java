/*
 * Holds either a loaded typeface with result code 0, or no typeface with a result code given by
 * the caller.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontResult {

  public final Typeface typeface;
  public final int resultCode;

  public FontResult(final Typeface typeface) {
    this.typeface = typeface;
    this.resultCode = 0;
  }

  public FontResult(final int i) {
    this.typeface = null;
    this.resultCode = i;
  }
}
