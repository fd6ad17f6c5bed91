/*
 * Returns one schema per message class; it is built on first request and cached in a concurrent
 * map shared by every user of INSTANCE. On a miss, the method checks the class type and asks the
 * schema factory's provider for the class's message info. It then builds either a MessageSchema or
 * a schema from SchemaUtils.newSchema with the lite or full field, list, unknown-field and map
 * helpers. putIfAbsent settles races, so threads that build at the same time all get the schema
 * stored first.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ProtoSchemaRegistry {
    public static final ProtoSchemaRegistry INSTANCE = new ProtoSchemaRegistry();

    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();
    public final SchemaFactory schemaFactory = new SchemaFactory((byte) 1);

    public final Schema schemaFor(Class cls) {
        Validators.checkNotNull(cls, "messageType");
        ConcurrentHashMap concurrentHashMap = this.schemaCache;
        Schema schema = (Schema) concurrentHashMap.get(cls);
        if (schema != null) {
            return schema;
        }
        Class generatedClass = ProtoRuntimeConfig.generatedMessageClass;
        ExtensionHandler noExtensions = null;
        // A class that is neither a GeneratedMessageLite nor assignable to the configured
        // generated message class is rejected. When no generated message class is configured, a
        // non-lite class passes this check.
        if (!GeneratedMessageLite.class.isAssignableFrom(cls)) {
            Class messageClass = ProtoRuntimeConfig.generatedMessageClass;
            if (messageClass != null && !messageClass.isAssignableFrom(cls)) {
                Preconditions.fail("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                return null;
            }
        }
        MessageInfo schemaWithInfo = ((SchemaProvider) this.schemaFactory.provider).messageInfoFor(cls);
        Schema d;
        // When bit 2 of the info's flags is set, a MessageSchema is built around the info's
        // default instance. Non-lite classes use the full extension handler, and a missing full
        // handler fails with the runtime-not-loaded message.
        if ((schemaWithInfo.flags & 2) == 2) {
            if (GeneratedMessageLite.class.isAssignableFrom(cls)) {
                d = new MessageSchema(ProtoRuntimeConfig.LITE_FIELDS_SCHEMA, EncoderDefaults.LITE, schemaWithInfo.defaultInstance);
            } else {
                UnknownFieldSchema fullFields = ProtoRuntimeConfig.FULL_FIELDS_SCHEMA;
                ExtensionHandler fullExtensions = EncoderDefaults.FULL;
                if (fullExtensions == null) {
                    Preconditions.failState("Protobuf runtime is not correctly loaded.");
                    return null;
                }
                d = new MessageSchema(fullFields, fullExtensions, schemaWithInfo.defaultInstance);
            }
        } else if (GeneratedMessageLite.class.isAssignableFrom(cls)) {
            // Otherwise the lite or full helper set is used, and an extension handler is passed
            // only when the syntax ordinal is not 1.
            d = SchemaUtils.newSchema(schemaWithInfo, FieldFactory.LITE, ListFactory.LITE, ProtoRuntimeConfig.LITE_FIELDS_SCHEMA, SyntaxUtils.ordinalOf(schemaWithInfo.syntax()) != 1 ? EncoderDefaults.LITE : noExtensions, MapFactory.LITE);
        } else {
            InstanceFactory fieldFactory = FieldFactory.FULL;
            ListSchema listFactory = ListFactory.FULL;
            UnknownFieldSchema fullFields = ProtoRuntimeConfig.FULL_FIELDS_SCHEMA;
            ExtensionHandler fullExtensions;
            if (SyntaxUtils.ordinalOf(schemaWithInfo.syntax()) != 1) {
                fullExtensions = EncoderDefaults.FULL;
                if (fullExtensions == null) {
                    Preconditions.failState("Protobuf runtime is not correctly loaded.");
                    return null;
                }
            } else {
                fullExtensions = null;
            }
            d = SchemaUtils.newSchema(schemaWithInfo, fieldFactory, listFactory, fullFields, fullExtensions, MapFactory.FULL);
        }
        // Another thread may have stored a schema first; that schema is returned, and the one
        // built here is dropped.
        Schema d2 = (Schema) concurrentHashMap.putIfAbsent(cls, d);
        return d2 != null ? d2 : d;
    }
}
