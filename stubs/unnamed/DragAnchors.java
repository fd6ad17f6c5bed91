// Stand-in for Compose foundation's DraggableAnchors: the anchor values and their positions.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DragAnchors {
    public final LinkedHashMap<Object, Float> positions = new LinkedHashMap<>();

    public DragAnchors at(Object value, float position) {
        positions.put(value, position);
        return this;
    }

    /** The position of the anchor of the value, NaN when the value has no anchor. */
    public float positionOf(Object value) {
        Float position = positions.get(value);
        return position == null ? Float.NaN : position;
    }

    /** The anchor nearest to the position, or null without anchors. */
    public Object closest(float position) {
        Object best = null;
        float bestDistance = Float.POSITIVE_INFINITY;
        for (Map.Entry<Object, Float> entry : positions.entrySet()) {
            float distance = Math.abs(position - entry.getValue());
            if (distance <= bestDistance) {
                best = entry.getKey();
                bestDistance = distance;
            }
        }
        return best;
    }

    /** The nearest anchor at or above (upwards) or at or below the position, or null. */
    public Object closestAnchor(float position, boolean upwards) {
        Object best = null;
        float bestDistance = Float.POSITIVE_INFINITY;
        for (Map.Entry<Object, Float> entry : positions.entrySet()) {
            float anchor = entry.getValue();
            float delta = upwards ? anchor - position : position - anchor;
            if (delta >= 0f && delta <= bestDistance) {
                best = entry.getKey();
                bestDistance = delta;
            }
        }
        return best;
    }
}
