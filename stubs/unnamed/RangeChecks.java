// Stand-in for kotlinx.coroutines' checkParallelism: a parallelism below 1 is refused.
package unnamed;

public final class RangeChecks {
    private RangeChecks() {
    }

    public static void check(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
