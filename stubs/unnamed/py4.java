// Compose internal singleton under a scrambled name, the value TypedSupplier type 19 returns; no
// caller of the app reads its members.
package unnamed;

public final class py4 {
    public static final py4 a = new py4();

    private py4() {
    }
}
