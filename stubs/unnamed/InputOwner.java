// Stand-in for Compose UI's pointer input owner: each pointer sample goes to its events sink.
package unnamed;

public final class InputOwner {
    public final ValueSink events;

    public InputOwner(ValueSink events) {
        this.events = events;
    }
}
