// Holder giving the position of a message's syntax (PROTO2 0, PROTO3 1).
package unnamed;

public final class SyntaxUtils {
    private SyntaxUtils() {
    }

    public static int ordinalOf(ProtoSyntax syntax) {
        return syntax.ordinal();
    }
}
