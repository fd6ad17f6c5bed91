// Compose internal singleton under a scrambled name, the value TypedSupplier type 20 returns; no
// caller of the app reads its members.
package unnamed;

public final class hs0 {
    public static final hs0 a = new hs0();

    private hs0() {
    }
}
