// Holder handing on to AndroidX lifecycle's viewModelScope of a model.
package unnamed;

public final class ModelScopes {
    private ModelScopes() {
    }

    public static kotlinx.coroutines.CoroutineScope scopeOf(ScreenModel model) {
        return model.scope;
    }
}
