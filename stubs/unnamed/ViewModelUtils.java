// Stand-in for AndroidX lifecycle's ViewTreeViewModelStoreOwner.get.
package unnamed;

import android.view.View;

public final class ViewModelUtils {
    private ViewModelUtils() {
    }

    public static Object viewModelStoreOwnerOf(View view) {
        return LifecycleUtils.ownerOf(view, dev.d9d.bones.R.id.view_tree_view_model_store_owner);
    }
}
