// Stand-in for AndroidX lifecycle's ViewModel as BluetoothDeviceResolver's kind 1 holds one and as
// QueueOwner and ProviderFactory's models extend it: a model with its own coroutine scope
// (viewModelScope), the work it runs for a code, and onCleared.
package unnamed;

public class ScreenModel {
    /**
     * AndroidX's viewModelScope runs on Main.immediate rather than Main, and is cancelled when the
     * model is cleared.
     */
    public final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
            kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(kotlinx.coroutines.Dispatchers.getMain()));

    /** The model's work for a code; the base model has none. */
    public Object perform(int code) {
        return kotlin.Unit.INSTANCE;
    }

    /** Called when the model's store is cleared; the base model keeps nothing to release. */
    protected void onCleared() {
    }
}
