// Stand-in for Compose UI's Modifier.Companion as some callers name it (the modifier a defaulted
// parameter takes).
package unnamed;

public final class FillSize {
    public static final Modifier fill = ModifierCompanion.INSTANCE;

    private FillSize() {
    }
}
