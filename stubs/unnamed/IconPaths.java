// Stand-in for Compose Material icons' materialIcon/materialPath builders: builds an ImageVector
// (24 x 24, black fill) from SVG path data, through PathBuilder.
package unnamed;

public final class IconPaths {
    private IconPaths() {
    }

    public static ImageVector vector(String name, boolean autoMirror, String... paths) {
        ImageVectorBuilder builder = new ImageVectorBuilder(name, 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, autoMirror, 96);
        for (String data : paths) {
            ImageVectorBuilder.addPath(builder, parse(data).nodes, new SolidBrush(ColorPalette.black));
        }
        return builder.build();
    }

    /** Parses SVG path data (M, L, H, V, C, S, Z and their relative forms) into path commands. */
    public static PathBuilder parse(String data) {
        PathBuilder path = new PathBuilder((byte) 1);
        int i = 0;
        int n = data.length();
        char command = 0;
        float[] args = new float[6];
        while (i < n) {
            char ch = data.charAt(i);
            if (Character.isWhitespace(ch) || ch == ',') {
                i++;
                continue;
            }
            if (Character.isLetter(ch)) {
                command = ch;
                i++;
                if (command == 'Z' || command == 'z') {
                    path.close();
                }
                continue;
            }
            int count = argCount(command);
            for (int k = 0; k < count; k++) {
                while (i < n && (Character.isWhitespace(data.charAt(i)) || data.charAt(i) == ',')) i++;
                int start = i;
                if (i < n && (data.charAt(i) == '-' || data.charAt(i) == '+')) i++;
                boolean dot = false;
                // Exponent forms are not read here, though Compose's path parser reads them; an e
                // ends the number and is then taken as an unknown command, which throws.
                while (i < n) {
                    char c = data.charAt(i);
                    if (Character.isDigit(c)) {
                        i++;
                    } else if (c == '.' && !dot) {
                        dot = true;
                        i++;
                    } else {
                        break;
                    }
                }
                args[k] = Float.parseFloat(data.substring(start, i));
            }
            apply(path, command, args);
            // A repeated moveto continues as lineto.
            if (command == 'M') command = 'L';
            if (command == 'm') command = 'l';
        }
        return path;
    }

    static int argCount(char command) {
        switch (command) {
            case 'H': case 'h': case 'V': case 'v':
                return 1;
            case 'M': case 'm': case 'L': case 'l':
                return 2;
            case 'S': case 's':
                return 4;
            case 'C': case 'c':
                return 6;
            default:
                // Arc (A) and quadratic (Q, T) commands throw here, though Compose's path parser
                // accepts them.
                throw new IllegalArgumentException("unknown path command " + command);
        }
    }

    static void apply(PathBuilder path, char command, float[] a) {
        switch (command) {
            case 'M': path.moveTo(a[0], a[1]); break;
            case 'm': path.relativeMoveTo(a[0], a[1]); break;
            case 'L': path.lineTo(a[0], a[1]); break;
            case 'l': path.lineToRelative(a[0], a[1]); break;
            case 'H': path.horizontalTo(a[0]); break;
            case 'h': path.horizontalLineToRelative(a[0]); break;
            case 'V': path.verticalTo(a[0]); break;
            case 'v': path.verticalLineToRelative(a[0]); break;
            case 'C': path.curveTo(a[0], a[1], a[2], a[3], a[4], a[5]); break;
            case 'c': path.curveToRelative(a[0], a[1], a[2], a[3], a[4], a[5]); break;
            case 'S': path.reflectiveCurveTo(a[0], a[1], a[2], a[3]); break;
            case 's': path.reflectiveCurveToRelative(a[0], a[1], a[2], a[3]); break;
            default: throw new IllegalArgumentException("unknown path command " + command);
        }
    }
}
