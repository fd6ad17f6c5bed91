// Stand-in for protobuf's MessageSchema/MessageSetSchema: the parts a message class's schema is
// built from.
package unnamed;

/**
 * Only stores the parts it is given; protobuf's schemas also parse, merge and serialise messages,
 * and this one does none of that.
 */
public final class MessageSchema implements Schema {
    public final UnknownFieldSchema unknownFields;
    public final ExtensionHandler extensions;
    public final Object defaultInstance;
    public final MessageInfo info;
    public final InstanceFactory instances;
    public final ListSchema lists;
    public final MapFactory maps;

    public MessageSchema(UnknownFieldSchema unknownFields, ExtensionHandler extensions, Object defaultInstance) {
        this(null, null, null, unknownFields, extensions, null, defaultInstance);
    }

    MessageSchema(MessageInfo info, InstanceFactory instances, ListSchema lists, UnknownFieldSchema unknownFields,
                  ExtensionHandler extensions, MapFactory maps, Object defaultInstance) {
        this.info = info;
        this.instances = instances;
        this.lists = lists;
        this.unknownFields = unknownFields;
        this.extensions = extensions;
        this.maps = maps;
        this.defaultInstance = defaultInstance;
    }
}
