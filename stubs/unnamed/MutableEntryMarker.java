// kotlin.jvm.internal.markers.KMutableMap.Entry under an invented name: marks a Java map entry as a
// Kotlin MutableMap.MutableEntry.
package unnamed;

import kotlin.jvm.internal.markers.KMutableMap;

public interface MutableEntryMarker extends KMutableMap.Entry {
}
