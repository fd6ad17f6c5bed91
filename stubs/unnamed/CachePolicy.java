// Stand-in for Coil's cache policies of a request (memory, disk, network), with AUTOMATIC as the
// default that leaves the choice to the loader.
package unnamed;

public enum CachePolicy {
    ENABLED,
    READ_ONLY,
    WRITE_ONLY,
    DISABLED,
    AUTOMATIC
}
