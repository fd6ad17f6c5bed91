// Stand-in for the element type a Channel sends (the erased type parameter E).
package unnamed;

public interface Element {
}
