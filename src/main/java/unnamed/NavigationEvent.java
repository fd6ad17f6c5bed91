/*
 * Immutable value for one gesture sample: touch coordinates, progress, swipe edge and frame time.
 * toString, hashCode and equals all work field by field over the same five fields.
 */
package unnamed;

public final class NavigationEvent {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;

    /**
     * Parameters arrive in the order swipeEdge, progress, touchX, touchY, frameTimeMillis, which
     * differs from the field order, so callers must follow this order.
     */
    public NavigationEvent(
            int swipeEdge,
            float progress,
            float touchX,
            float touchY,
            long frameTimeMillis
    ) {
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
        this.frameTimeMillis = frameTimeMillis;
    }

    public String toString() {
        return "NavigationEvent(touchX=" + touchX + ", touchY=" + touchY + ", progress=" + progress + ", swipeEdge=" + swipeEdge + ", frameTimeMillis=" + frameTimeMillis + ")";
    }

    public int hashCode() {
        // Folds the fields in declaration order, multiplying the running result by 31 before
        // adding each field's hash.
        int result = Float.hashCode(touchX);
        result = result * 31 + Float.hashCode(touchY);
        result = result * 31 + Float.hashCode(progress);
        result = result * 31 + swipeEdge;
        result = result * 31 + Long.hashCode(frameTimeMillis);
        return result;
    }

    public boolean equals(Object other) {
        if (this != other) {
            // Requires the exact class rather than instanceof. The floats are then compared as
            // primitives with !=.
            if (other != null && other.getClass() == NavigationEvent.class) {
                NavigationEvent event = (NavigationEvent) other;
                if (touchX != event.touchX || touchY != event.touchY || progress != event.progress) {
                    return false;
                }

                if (swipeEdge != event.swipeEdge) {
                    return false;
                }

                if (frameTimeMillis != event.frameTimeMillis) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }
}
