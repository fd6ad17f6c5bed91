// Stand-in for Coil's image factory of a request (placeholder, error and fallback images).
package unnamed;

public interface ImageProvider {
}
