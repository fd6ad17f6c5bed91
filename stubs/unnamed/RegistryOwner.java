// Stand-in for AndroidX savedstate's SavedStateRegistryOwner (named by CreationExtras keys).
package unnamed;

public interface RegistryOwner {
}
