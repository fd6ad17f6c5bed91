// Stand-in for AndroidX core's View.getParentOrViewTreeDisjointParent: the view's parent (the app
// defines no disjoint-parent tag, so the plain parent is the answer).
package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static ViewParent parentOf(View view) {
        return view.getParent();
    }
}
