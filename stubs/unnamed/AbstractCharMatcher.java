// Stand-in for Guava's CharMatcher.FastMatcher: the base of matchers with a cheap matches().
package unnamed;

public abstract class AbstractCharMatcher extends CharMatcher {
}
