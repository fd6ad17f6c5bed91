// Stand-in for the Kotlin stdlib's Random.Default: a RandomSource whose bits come from the platform
// implementation (RandomSource.IMPLEMENTATION).
package unnamed;

public final class DefaultRandomSource extends RandomSource {
    public DefaultRandomSource() {
    }
}
