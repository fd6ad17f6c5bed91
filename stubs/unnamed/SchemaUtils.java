// Stand-in for protobuf's MessageSchema.newSchema: a schema from a MessageInfo and the runtime's
// parts.
package unnamed;

public final class SchemaUtils {
    private SchemaUtils() {
    }

    public static Schema newSchema(MessageInfo info, InstanceFactory instances, ListSchema lists,
                                   UnknownFieldSchema unknownFields, ExtensionHandler extensions, MapFactory maps) {
        return new MessageSchema(info, instances, lists, unknownFields, extensions, maps, info.defaultInstance);
    }
}
