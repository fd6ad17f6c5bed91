// Stand-in for AndroidX savedstate's SavedStateRegistryController: the registry of an owner
// (controller), restored once from the saved bundle and saved into a bundle.
package unnamed;

import android.os.Bundle;

public final class StateController {
    public final RegistryOwnerAdapter owner;
    public final Object controller = new StateRegistry();

    public StateController(RegistryOwnerAdapter owner) {
        this.owner = owner;
    }

    public void restoreState(Bundle savedState) {
        owner.onAttach.invoke();
        ((StateRegistry) controller).performRestore(savedState);
    }

    public void performSave(Bundle outBundle) {
        ((StateRegistry) controller).performSave(outBundle);
    }
}
