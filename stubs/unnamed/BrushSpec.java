// Stand-in for Compose UI's Brush: how a shape is painted.
package unnamed;

/**
 * Empty here; Compose's Brush has applyTo and intrinsicSize.
 */
public interface BrushSpec {
}
