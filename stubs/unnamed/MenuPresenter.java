// Stand-in for AppCompat's MenuPresenter: shows a MenuBuilder's items and is told of sub-menus.
package unnamed;

import android.content.Context;

public interface MenuPresenter {
    void initMenu(Context context, MenuBuilder menu);

    boolean onSubMenuSelected(SubMenuBuilder subMenu);

    boolean onSubMenuOpened(SubMenuBuilder subMenu);
}
