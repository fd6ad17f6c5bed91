// kotlin.jvm.internal.markers.KMutableIterator under an invented name: marks a Java iterator as a
// Kotlin MutableIterator.
package unnamed;

import kotlin.jvm.internal.markers.KMutableIterator;

public interface MutableIteratorMarker extends KMutableIterator {
}
