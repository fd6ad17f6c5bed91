// Stand-in for Coil's ImageRequest.Listener: told when a request starts, succeeds or fails.
package unnamed;

public interface ImageListener {
}
