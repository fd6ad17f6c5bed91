/*
 * merge never changes its arguments: maps and collections are copied into new LinkedHashMap or
 * ArrayList instances.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Merges two values: maps combine with the target's entries winning, collections join in order,
 * and otherwise the target wins unless it is null.
 */
public final class Merger {
    private Merger() {
    }

    public static Object merge(Object source, Object target) {
        if (source instanceof Map && target instanceof Map) {
            // Source keys keep their order and target values overwrite on a shared key: {a=1,b=2}
            // with {b=3,c=4} gives {a=1,b=3,c=4}.
            LinkedHashMap merged = new LinkedHashMap((Map) source);
            merged.putAll((Map) target);
            return merged;
        }
        if (source instanceof Collection && target instanceof Collection) {
            ArrayList merged = new ArrayList((Collection) source);
            merged.addAll((Collection) target);
            return merged;
        }
        // Mixed types and non-container values end up here; if both are null, the result is null.
        return target != null ? target : source;
    }
}
