// Stand-in for the input value handed to Guava's AsyncFunction.
package unnamed;

public interface AsyncInput {
}
