// Stand-in for Glance's generated protobuf-lite message naming a widget action call: the receiver
// class, the widget id and the action key.
package unnamed;

public final class WidgetCallRecord extends GeneratedMessageLite {
    private static final WidgetCallRecord DEFAULT_INSTANCE = new WidgetCallRecord();

    public String receiverClass = "";
    public int widgetId;
    public String key = "";

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public void setReceiverClass(String value) {
        value.getClass();
        this.receiverClass = value;
    }

    public void setWidgetId(int value) {
        this.widgetId = value;
    }

    public void setKey(String value) {
        value.getClass();
        this.key = value;
    }
}
