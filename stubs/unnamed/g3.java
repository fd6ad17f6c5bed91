// Compose internal under a scrambled name: the value TypedSupplier type 21 creates; no caller of
// the app reads its members.
package unnamed;

public final class g3 {
    public g3() {
    }
}
