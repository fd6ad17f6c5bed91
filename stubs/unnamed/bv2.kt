// Compose UI's PathBuilder under its scrambled name: the stand-in PathBuilder, with the short member
// names the code calls handing on to its full ones (b = the nodes).
package unnamed

typealias bv2 = PathBuilder

fun bv2.p(x: Float, y: Float): bv2 = moveTo(x, y)
fun bv2.n(x: Float, y: Float): bv2 = lineTo(x, y)
fun bv2.o(dx: Float, dy: Float): bv2 = lineToRelative(dx, dy)
fun bv2.m(dx: Float): bv2 = horizontalLineToRelative(dx)
fun bv2.i(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): bv2 = curveTo(x1, y1, x2, y2, x3, y3)
fun bv2.j(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): bv2 =
    curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
fun bv2.q(x1: Float, y1: Float, x2: Float, y2: Float): bv2 = reflectiveCurveTo(x1, y1, x2, y2)
fun bv2.r(dx1: Float, dy1: Float, dx2: Float, dy2: Float): bv2 = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
fun bv2.h(): bv2 = close()
val bv2.b: List<PathBuilder.PathNode> get() = nodes
