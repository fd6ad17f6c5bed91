// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker: the extra parameter of a Kotlin
// constructor with defaults, always passed as null.
package unnamed;

public final class CreationMarker {
    private CreationMarker() {
    }
}
