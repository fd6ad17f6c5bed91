// Stand-in for AndroidX lifecycle's ViewTreeLifecycleOwner.get: the owner set as a view tag on the
// view or its nearest ancestor.
package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class LifecycleUtils {
    private LifecycleUtils() {
    }

    public static Object lifecycleOwnerOf(View view) {
        return ownerOf(view, dev.d9d.bones.R.id.view_tree_lifecycle_owner);
    }

    /** Stand-in for AndroidX savedstate's ViewTreeSavedStateRegistryOwner.get. */
    public static Object savedStateOwnerOf(View view) {
        return ownerOf(view, dev.d9d.bones.R.id.view_tree_saved_state_registry_owner);
    }

    /** The tag under the id on the view or its nearest ancestor that has one. */
    public static Object ownerOf(View view, int tagId) {
        View v = view;
        while (v != null) {
            Object owner = v.getTag(tagId);
            if (owner != null) return owner;
            ViewParent parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
