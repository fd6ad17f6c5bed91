// Stand-in for protobuf's SchemaUtil/Protobuf set-up: the full runtime's message class when it is
// present, and the unknown-field handling of each runtime.
package unnamed;

public final class ProtoRuntimeConfig {
    public static final Class generatedMessageClass = findClass("com.google.protobuf.GeneratedMessage");
    public static final UnknownFieldSchema LITE_FIELDS_SCHEMA = new UnknownFieldSchema(true);
    public static final UnknownFieldSchema FULL_FIELDS_SCHEMA = new UnknownFieldSchema(false);

    private ProtoRuntimeConfig() {
    }

    private static Class findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }
}
