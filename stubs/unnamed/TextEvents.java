// Stand-in for Compose foundation's LegacyTextFieldState as its selection callback reaches it: the
// onValueChange sink that new TextFieldValues are emitted to.
package unnamed;

public class TextEvents {
    public interface Sink {
        void emit(Object value);
    }

    public final Sink sink;

    public TextEvents(Sink sink) {
        this.sink = sink;
    }
}
