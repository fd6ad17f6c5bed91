// Stand-in for Guava's async callable as the code builds it: an AsyncFunction bound to its input.
package unnamed;

public final class AsyncCall {
    public final Object callable;
    public final Object input;

    public AsyncCall(AsyncHandler callable, AsyncInput input) {
        this.callable = callable;
        this.input = input;
    }

    @Override
    public String toString() {
        return String.valueOf(callable);
    }
}
