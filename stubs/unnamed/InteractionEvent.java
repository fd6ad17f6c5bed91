// Stand-in for Compose foundation's Interaction: an event (press, drag, focus ...) that an
// interaction source emits.
package unnamed;

public interface InteractionEvent {
}
