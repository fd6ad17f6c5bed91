// Stand-in for the holder of the request being awaited (a Compose state that readers observe): current
// is the PendingRequest while it is awaited, null otherwise.
package unnamed

class PendingRequestHolder {
    @JvmField
    val current: MutableValue = MoreIcons.mutableStateOf(null)
}
