// Stand-in for the handle of the view that hosts a Compose popup/dialog window.
package unnamed;

public interface HostHandle {
}
