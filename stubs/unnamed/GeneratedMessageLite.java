// Stand-in for protobuf-lite's GeneratedMessageLite: the base of lite message classes.
package unnamed;

public abstract class GeneratedMessageLite {
}
