// Stand-in for AndroidX savedstate's SavedStateRegistryOwner as the registry's restore reads it:
// the owner's lifecycle.
package unnamed;

public interface SavedStateOwner {
    LifecycleHandle lifecycle();
}
