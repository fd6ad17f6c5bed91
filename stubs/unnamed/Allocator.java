// Stand-in for Media3's Allocator: hands out the memory periods load into; only passed along here.
package unnamed;

public interface Allocator {
}
