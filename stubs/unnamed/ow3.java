// Compose internal under a scrambled name: the value TypedSupplier type 5 creates; no caller of
// the app reads its members.
package unnamed;

public final class ow3 {
    public ow3() {
    }
}
