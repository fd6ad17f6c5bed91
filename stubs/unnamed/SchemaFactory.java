// Stand-in for protobuf's ManifestSchemaFactory: its provider reads a generated class's
// DEFAULT_INSTANCE through reflection.
package unnamed;

import java.lang.reflect.Field;

public final class SchemaFactory {
    public final byte kind;
    public final Object provider;

    public SchemaFactory(byte kind) {
        this.kind = kind;
        this.provider = (SchemaProvider) messageType -> {
            try {
                Field field = messageType.getDeclaredField("DEFAULT_INSTANCE");
                field.setAccessible(true);
                // Syntax is fixed at PROTO3 here; protobuf reads it from the message's own
                // buildMessageInfo.
                return new MessageInfo(field.get(null), 0, ProtoSyntax.PROTO3);
            } catch (ReflectiveOperationException e) {
                throw new UnsupportedOperationException("No factory is available for message type: " + messageType.getName(), e);
            }
        };
    }
}
