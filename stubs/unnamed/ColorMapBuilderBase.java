// Stand-in for the Builder protoc-lite generates for one message type (here ColorMap's): the
// generic GeneratedMessageLite.Builder on that message's default instance.
package unnamed;

public final class ColorMapBuilderBase extends ColorMapBuilder {
    public ColorMapBuilderBase(Message defaultInstance) {
        super(defaultInstance);
    }
}
