// The callbacks of SavedStateOwnerDelegate, by kind: 19 saves the registry's state into a new
// Bundle (the provider under "androidx.savedstate.SavedStateRegistry"); 20 runs when the registry
// attaches and makes sure the owner's lifecycle exists.
package unnamed;

import android.os.Bundle;

public final class DelegateCallback implements Computation {
    public final SavedStateOwnerDelegate owner;
    public final byte kind;

    public DelegateCallback(SavedStateOwnerDelegate owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object compute() {
        if (kind == 19) {
            Bundle bundle = new Bundle();
            owner.getSavedStateRegistry();
            owner.savedStateController.performSave(bundle);
            return bundle;
        }
        owner.getLifecycle();
        return kotlin.Unit.INSTANCE;
    }
}
