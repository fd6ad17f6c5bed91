// Stand-in for AndroidX lifecycle's ViewModel as BluetoothDeviceResolver's kind 1 holds one: a model
// with its own coroutine scope (viewModelScope) and the work it runs for a code.
package unnamed;

public class ScreenModel {
    public final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
            kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(kotlinx.coroutines.Dispatchers.getMain()));

    /** The model's work for a code; the base model has none. */
    public Object perform(int code) {
        return kotlin.Unit.INSTANCE;
    }
}
