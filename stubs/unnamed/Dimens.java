// Stand-in for Compose Material3's AlertDialog dimensions: DialogPadding (24 dp all round).
package unnamed;

public final class Dimens {
    public static final ea3 itemPadding = new ea3(24.0f, 24.0f, 24.0f, 24.0f);

    private Dimens() {
    }
}
