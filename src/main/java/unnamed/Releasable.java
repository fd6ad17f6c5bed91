/*
 * One-method contract for freeing a resource.
 */
package unnamed;

/** A resource that is let go with release(). */
public interface Releasable {
    void release();
}
