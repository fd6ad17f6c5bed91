// Stand-in for Coil's Logger of a request.
package unnamed;

public interface ImageLogger {
}
