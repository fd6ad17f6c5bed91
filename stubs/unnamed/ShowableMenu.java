// Stand-in for AppCompat's ShowableListMenu: a popup list that is shown and dismissed.
package unnamed;

public interface ShowableMenu {
    void show();

    void dismiss();

    boolean isShowing();
}
