// Stand-in for the block of kotlinx.coroutines' runInterruptible (a Kotlin () -> T): get() runs it.
package unnamed;

public interface BooleanSupplier {
    Object get();
}
