// Stand-in for the owner a SavedStateRegistryController is made for: the registry owner whose
// lifecycle the registry attaches to, and the action run when it attaches.
package unnamed;

public final class RegistryOwnerAdapter implements SavedStateOwner {
    public final StateRegistryOwner owner;
    public final Computation onAttach;

    public RegistryOwnerAdapter(StateRegistryOwner owner, Computation onAttach) {
        this.owner = owner;
        this.onAttach = onAttach;
    }

    @Override
    public LifecycleHandle lifecycle() {
        return owner.getLifecycle();
    }
}
