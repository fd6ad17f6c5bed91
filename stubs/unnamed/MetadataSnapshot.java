// Stand-in for Media3's MetadataSnapshot value handed to Player.Listener; PlayerController plays audio only and
// never reports one, so it carries nothing.
package unnamed;

public final class MetadataSnapshot {
}
