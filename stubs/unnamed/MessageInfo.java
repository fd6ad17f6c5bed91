// Stand-in for protobuf's MessageInfo: a message class's default instance, flags and syntax.
package unnamed;

public final class MessageInfo {
    public final Object defaultInstance;
    /** Bit 2: the schema is built from the default instance alone (a message set). */
    public final int flags;
    private final ProtoSyntax syntax;

    public MessageInfo(Object defaultInstance, int flags, ProtoSyntax syntax) {
        this.defaultInstance = defaultInstance;
        this.flags = flags;
        this.syntax = syntax;
    }

    public ProtoSyntax syntax() {
        return syntax;
    }
}
