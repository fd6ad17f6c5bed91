// Stand-in for AppCompatActivity's saved-state provider under "androidx:appcompat": saves the
// delegate's state, of which the stand-in keeps none beyond an empty bundle.
package unnamed;

import android.os.Bundle;

public final class ActivityStateProvider implements StateRegistry.SavedStateProvider {
    public final BaseActivity activity;

    public ActivityStateProvider(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        return new Bundle();
    }
}
