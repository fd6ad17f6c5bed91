// Stand-in for AndroidX lifecycle's ViewModelStoreOwner (named by CreationExtras keys).
package unnamed;

/**
 * Declares no members, unlike ViewModelStoreOwner, which provides getViewModelStore.
 */
public interface StoreOwner {
}
