// Stand-in for Guava's AsyncFunction: turns an input into a future of the result.
package unnamed;

public interface AsyncHandler {
    ListenableResult apply(AsyncInput input) throws Exception;
}
