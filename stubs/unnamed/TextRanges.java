// Stand-in for Compose UI text's TextRange companion as callers touch it before packing ranges: its
// stability flags ($stable, 0: stable).
package unnamed;

public final class TextRanges {
    public static final int INIT_MARKER = 0;

    private TextRanges() {
    }
}
