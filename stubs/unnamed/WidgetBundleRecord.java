// Stand-in for Glance's generated protobuf-lite message carrying a widget call with a parcelled
// Bundle: the receiver class, the widget id and the Bundle's bytes.
package unnamed;

public final class WidgetBundleRecord extends GeneratedMessageLite {
    private static final WidgetBundleRecord DEFAULT_INSTANCE = new WidgetBundleRecord();

    public String receiverClass = "";
    public int widgetId;
    public ByteChunk payload = ByteStrings.copyFrom(new byte[0], 0, 0);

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

    public void setPayload(ByteChunk value) {
        value.getClass();
        this.payload = value;
    }
}
