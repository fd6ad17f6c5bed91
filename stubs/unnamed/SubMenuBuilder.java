// Stand-in for AppCompat's SubMenuBuilder: the menu of a sub-menu item, inside its parent menu.
package unnamed;

public class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder parentMenu;

    public SubMenuBuilder(MenuBuilder parentMenu) {
        this.parentMenu = parentMenu;
    }
}
