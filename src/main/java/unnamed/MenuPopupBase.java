/*
 * Shared base for popup menu presenters. Subclasses supply the anchor, gravity, offsets, icon and
 * dismiss settings, while this class sizes the popup's list and routes item clicks back to the
 * menu. Submenu callbacks and initMenu do nothing here, and both submenu hooks return false.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopupBase implements MenuPresenter, ShowableMenu, AdapterView.OnItemClickListener {
    public Rect bounds;

    /**
     * Measures the adapter's items and returns the widest measured width, capped at maxWidth. An
     * empty adapter returns 0.
     */
    public static int measureContentWidth(ListAdapter adapter, Context context, int maxWidth) {
        // Both dimensions use size 0 with MeasureSpec's unspecified mode, so each view reports the
        // width it wants.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = adapter.getCount();
        View view = null;
        FrameLayout frameLayout = null;
        int i = 0;
        int i2 = 0;
        for (int i3 = 0; i3 < count; i3++) {
            int itemViewType = adapter.getItemViewType(i3);
            // A convert view is reused only for an item of the same view type. A change of type
            // drops it, so getView builds a fresh view.
            if (itemViewType != i) {
                view = null;
                i = itemViewType;
            }
            // One FrameLayout is created lazily and passed as the parent to every getView call.
            if (frameLayout == null) {
                frameLayout = new FrameLayout(context);
            }
            View view2 = adapter.getView(i3, view, frameLayout);
            view2.measure(makeMeasureSpec, makeMeasureSpec2);
            int measuredWidth = view2.getMeasuredWidth();
            // Stops as soon as one item reaches the cap, since no wider result can be returned.
            // For widths 120 then 300 with a cap of 280, the result is 280 after the second item.
            if (measuredWidth >= maxWidth) {
                return maxWidth;
            }
            if (measuredWidth > i2) {
                i2 = measuredWidth;
            }
            view = view2;
        }
        return i2;
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        return false;
    }

    public abstract void setAnchorView(View anchor);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int x);

    public void setMenu(MenuBuilder menu) {
    }

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setOverlapAnchor(boolean overlapAnchor);

    public abstract void setVerticalOffset(int y);

    @Override
    public final boolean onSubMenuOpened(SubMenuBuilder subMenu) {
        return false;
    }

    @Override
    public final void initMenu(Context context, MenuBuilder menu) {
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The item is looked up in the list's own adapter, which may be a HeaderViewListAdapter
        // wrapping the MenuAdapter, so positions match the list. The action runs on the wrapped
        // MenuAdapter's menuBuilder, with flag 4 for a CascadingPopup and 0 otherwise.
        Adapter adapter = (ListAdapter) parent.getAdapter();
        (adapter instanceof HeaderViewListAdapter ? (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter() : (MenuAdapter) adapter).menuBuilder.performItemAction((MenuItem) adapter.getItem(position), this, !(this instanceof CascadingPopup) ? 0 : 4);
    }
}
