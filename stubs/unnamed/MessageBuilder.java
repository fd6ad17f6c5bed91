// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: fills a message instance, copying it
// first when it has already been built.
package unnamed;

public class MessageBuilder {
    public GeneratedMessageLite instance;

    public MessageBuilder(GeneratedMessageLite defaultInstance) {
        this.instance = defaultInstance.mutableCopy();
    }

    public final void copyOnWrite() {
        if (!instance.mutable) {
            instance = instance.mutableCopy();
        }
    }

    public final Object build() {
        // There is no isInitialized check, unlike protobuf-lite's build, which throws.
        instance.mutable = false;
        return instance;
    }
}
