// Stand-in for the handle a back dispatcher keeps for one ResourceScope (androidx.activity's back
// callback): the handle's own enabled flag, the enabled state it ends up with (its own flag and the
// callback's), and its removal from the dispatcher, which the callback asks for on closeAll.
package unnamed;

public class ScopeChild {
    public boolean selfEnabled = true;
    public boolean enabled;
    public Runnable onRelease;

    public void updateEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void release() {
        Runnable r = onRelease;
        onRelease = null;
        if (r != null) {
            r.run();
        }
    }
}
