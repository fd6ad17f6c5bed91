/*
 * Holds the settings of an alert dialog in public mutable fields that callers fill in, together
 * with the themed context and a layout inflater obtained from that context at construction.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertBuilder {
  /**
   * Starts at -1, which is outside any valid list index.
   */
  public int checkedItem = -1;
  public boolean checked;
  public CharSequence title;
  public Drawable icon;
  public DialogHeader header;
  public View  customView;

  public final ContextThemeWrapper context;
  public final LayoutInflater inflater;

  public ListAdapter adapter;
  public DialogInterface.OnClickListener clickListener;

  public AlertBuilder(ContextThemeWrapper context) {
    this.context = context;
    // The inflater is looked up through the themed wrapper, so views it inflates use that
    // wrapper's theme.
    this.inflater = (LayoutInflater) context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
  }

}
