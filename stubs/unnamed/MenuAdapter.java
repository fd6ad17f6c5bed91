// Stand-in for AppCompat's MenuAdapter: the list adapter over a menu's items (one text row each).
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class MenuAdapter extends BaseAdapter {
    public final MenuBuilder menuBuilder;

    public MenuAdapter(MenuBuilder menuBuilder) {
        this.menuBuilder = menuBuilder;
    }

    @Override
    public int getCount() {
        return menuBuilder.items.size();
    }

    @Override
    public MenuItem getItem(int position) {
        return menuBuilder.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Builds a bare TextView, where AppCompat inflates its popup menu item layout.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        view.setText(getItem(position).getTitle());
        return view;
    }
}
