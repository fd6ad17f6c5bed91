// Stand-in for protobuf's ExtensionSchemas: the lite extension support, and the full one only
// when the full runtime is on the class path.
package unnamed;

public final class EncoderDefaults {
    public static final ExtensionHandler LITE = new ExtensionHandler(true);
    public static final ExtensionHandler FULL = ProtoRuntimeConfig.generatedMessageClass != null ? new ExtensionHandler(false) : null;

    private EncoderDefaults() {
    }
}
