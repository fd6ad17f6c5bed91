// Modifier node holding the two value sinks of a KeyPair element.
package unnamed;

public final class PairNode extends Node {
    public ValueSink first;
    public ValueSink second;
}
