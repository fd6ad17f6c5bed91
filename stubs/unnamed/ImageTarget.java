// Stand-in for Coil's Target: where a loaded image goes.
package unnamed;

public interface ImageTarget {
}
