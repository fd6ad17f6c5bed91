// Compose internal under a scrambled name: a long value that TypedSupplier type 9 creates; no
// caller of the app reads it.
package unnamed;

public final class b54 {
    public final long a;

    public b54(long value) {
        this.a = value;
    }
}
