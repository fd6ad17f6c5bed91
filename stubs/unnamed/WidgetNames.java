// Stand-in for GlanceAppWidgetManager's per-receiver provider keys: keyFor(receiver) is the key under
// which the receiver's widget class name is stored.
package unnamed;

public final class WidgetNames {
    public static final PropertyRef[] delegatedProperties = {() -> "dataStore"};

    public static en3 keyFor(String receiverName) {
        return new en3("provider:" + receiverName);
    }
}
