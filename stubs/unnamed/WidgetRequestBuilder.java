// Stand-in for the builder of Glance's generated WidgetRequest message.
package unnamed;

public final class WidgetRequestBuilder extends MessageBuilder {
    public WidgetRequestBuilder() {
        super(WidgetRequest.DEFAULT_INSTANCE);
    }
}
