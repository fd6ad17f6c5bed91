// Stand-in for protobuf's ProtoSyntax.
package unnamed;

public enum ProtoSyntax {
    PROTO2,
    PROTO3,
    EDITIONS
}
