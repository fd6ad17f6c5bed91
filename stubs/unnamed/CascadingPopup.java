// Stand-in for AppCompat's CascadingMenuPopup: a menu popup that opens sub-menus beside itself.
package unnamed;

public abstract class CascadingPopup extends MenuPopupBase {
}
