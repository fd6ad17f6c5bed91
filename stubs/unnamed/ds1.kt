// Compose UI's ImageVector.Builder under its scrambled name: hands on to the stand-in ImageVectorBuilder
// (a = addPath, b = build).
package unnamed

class ds1(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    defaults: Int,
) {
    @JvmField
    val builder = ImageVectorBuilder(
        name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, defaults
    )

    fun b(): es1 = builder.build()

    companion object {
        @JvmStatic
        fun a(builder: ds1, nodes: List<*>, fill: Any?): ds1 {
            ImageVectorBuilder.addPath(builder.builder, nodes, fill)
            return builder
        }
    }
}
