// Compose internal under a scrambled name: the value TypedSupplier type 13 creates; no caller of
// the app reads its members.
package unnamed;

public final class g84 {
    public g84() {
    }
}
