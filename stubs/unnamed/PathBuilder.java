// Stand-in for Compose UI graphics' vector PathBuilder: records path commands as nodes for an
// ImageVector (nothing is drawn).
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PathBuilder {
    /** One path command (SVG letter, lower case for relative) with its arguments. */
    public static final class PathNode {
        public final char command;
        public final float[] args;

        /**
         * Keeps args as passed without copying, and PathNode overrides no equals, so nodes compare
         * by identity, unlike Compose's PathNode subclasses, which are data classes that compare
         * by value and carry isCurve and isQuad flags.
         */
        public PathNode(char command, float... args) {
            this.command = command;
            this.args = args;
        }

        @Override
        public String toString() {
            return command + Arrays.toString(args);
        }
    }

    public final byte kind;
    public final List<PathNode> nodes = new ArrayList<>();

    public PathBuilder(byte kind) {
        this.kind = kind;
    }

    private PathBuilder add(char command, float... args) {
        nodes.add(new PathNode(command, args));
        return this;
    }

    public PathBuilder close() {
        return add('Z');
    }

    public PathBuilder moveTo(float x, float y) {
        return add('M', x, y);
    }

    public PathBuilder relativeMoveTo(float dx, float dy) {
        return add('m', dx, dy);
    }

    public PathBuilder lineTo(float x, float y) {
        return add('L', x, y);
    }

    public PathBuilder lineToRelative(float dx, float dy) {
        return add('l', dx, dy);
    }

    public PathBuilder relativeLineTo(float dx, float dy) {
        return lineToRelative(dx, dy);
    }

    public PathBuilder horizontalTo(float x) {
        return add('H', x);
    }

    public PathBuilder horizontalLineToRelative(float dx) {
        return add('h', dx);
    }

    public PathBuilder relativeHorizontalTo(float dx) {
        return horizontalLineToRelative(dx);
    }

    public PathBuilder verticalTo(float y) {
        return add('V', y);
    }

    public PathBuilder verticalLineTo(float y) {
        return verticalTo(y);
    }

    public PathBuilder verticalLineToRelative(float dy) {
        return add('v', dy);
    }

    public PathBuilder relativeVerticalTo(float dy) {
        return verticalLineToRelative(dy);
    }

    public PathBuilder curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        return add('C', x1, y1, x2, y2, x3, y3);
    }

    public PathBuilder curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        return add('c', dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public PathBuilder relativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        return curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public PathBuilder reflectiveCurveTo(float x1, float y1, float x2, float y2) {
        return add('S', x1, y1, x2, y2);
    }

    public PathBuilder reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) {
        return add('s', dx1, dy1, dx2, dy2);
    }

    public PathBuilder relativeSmoothCurveTo(float dx1, float dy1, float dx2, float dy2) {
        return reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
    }
}
