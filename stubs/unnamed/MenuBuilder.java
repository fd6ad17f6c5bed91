// Stand-in for AppCompat's MenuBuilder: the menu's items, and performItemAction, which hands a
// chosen item to the menu's callback.
package unnamed;

import android.view.MenuItem;

import java.util.ArrayList;

public class MenuBuilder {
    /** Stand-in for MenuBuilder.Callback. */
    public interface Callback {
        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);
    }

    public final ArrayList<MenuItem> items = new ArrayList<>();
    public Callback callback;

    /** Runs the item (flags: 4 = the item came from a cascading popup); false when nothing ran. */
    public boolean performItemAction(MenuItem item, MenuPresenter presenter, int flags) {
        if (item == null || !item.isEnabled()) {
            return false;
        }
        // Only the callback runs; AppCompat also runs the item's listener and intent.
        return callback != null && callback.onMenuItemSelected(this, item);
    }
}
