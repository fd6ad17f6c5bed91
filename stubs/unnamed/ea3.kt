// Compose foundation's PaddingValues under a scrambled name (in dp).
package unnamed

class ea3(
    @JvmField val start: Float,
    @JvmField val top: Float,
    @JvmField val end: Float,
    @JvmField val bottom: Float,
)
