// Stand-in for Glance's generated protobuf-lite request message: either a call or a call with a
// Bundle.
package unnamed;

public final class WidgetRequest extends GeneratedMessageLite {
    static final WidgetRequest DEFAULT_INSTANCE = new WidgetRequest();

    public WidgetCallRecord call;
    public WidgetBundleRecord bundleCall;

    public void setCall(WidgetCallRecord value) {
        value.getClass();
        this.call = value;
        this.bundleCall = null;
    }

    public void setBundleCall(WidgetBundleRecord value) {
        value.getClass();
        this.bundleCall = value;
        this.call = null;
    }
}
