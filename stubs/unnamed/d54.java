// Compose internal under a scrambled name: the value TypedSupplier type 11 creates; no caller of
// the app reads its members.
package unnamed;

public final class d54 {
    public d54() {
    }
}
