// Stand-in for Guava's ImmutableList factory handle that an immutable multimap reads.
package unnamed;

public final class ValueFactory {
}
