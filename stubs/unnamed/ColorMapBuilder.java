// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: edits a private copy of a message
// (ensureMutable copies it again after build() handed the last one out) and builds it.
package unnamed;

public class ColorMapBuilder {
    /** The messages this builder edits: a copy of themselves and a field-wise merge. */
    public interface Message {
        Message copy();

        void mergeFrom(Message other);
    }

    public final Message defaultInstance;
    public Message instance;
    private boolean shared;

    public ColorMapBuilder(Message defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance.copy();
    }

    public void ensureMutable() {
        if (shared) {
            instance = instance.copy();
            shared = false;
        }
    }

    /** mergeFrom(Message): the set fields of message go into instance. */
    public static void mergeInto(Message instance, Object message) {
        instance.mergeFrom((Message) message);
    }

    /**
     * Runs no initialization check, unlike protobuf-lite's build(), which throws
     * UninitializedMessageException when required fields are unset.
     */
    public Object build() {
        shared = true;
        return instance;
    }
}
