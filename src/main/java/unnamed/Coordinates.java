/*
 * Describes a positioned layout element. It converts positions and matrices between this element,
 * another element, the root, the window and the screen, and reports its size, its parent and
 * whether it is attached.
 */
package unnamed;

public interface Coordinates {
	void transformToScreen(float[] matrix);

	long localPositionOf(Coordinates source, long position);

	void transformFrom(Coordinates source, float[] matrix);

	BoundsRect localBoundingBoxOf(Coordinates source, boolean clipBounds);

	long getSize();

	long localToRoot(long position);

	long localToWindow(long position);

	long windowToLocal(long position);

	long localToScreen(long position);

	Coordinates getParent();

	long localOffsetOf(Coordinates source, long offset);

	long screenToLocal(long position);

	boolean isAttached();
}
