// kotlinx.collections.immutable's PersistentMap under a scrambled name: a map that is not changed
// in place (the state record of a snapshot map holds one).
package unnamed;

import java.util.Map;

/**
 * Declares no members of its own in this stub, unlike PersistentMap, whose put, remove and builder
 * give new maps and leave the receiver unchanged.
 */
public interface xc3<K, V> extends Map<K, V> {
}
