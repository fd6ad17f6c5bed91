// Stand-in for Guava's Predicate: the test an element must pass.
package unnamed;

public interface Filter {
    boolean apply(Object input);
}
