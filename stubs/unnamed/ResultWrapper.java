// Holder of a result already parsed, passed to the registry's dispatch (the output of
// ActivityResultRegistry.dispatchResult(requestCode, output)).
package unnamed;

public final class ResultWrapper {
    public final Object value;

    public ResultWrapper(Object value) {
        this.value = value;
    }
}
