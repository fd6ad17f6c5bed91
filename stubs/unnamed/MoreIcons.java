// Stand-in for several small Compose helpers that the callers reach under this name: Updater.set
// for node setters, mutableStateOf, lazy, and the Material "more" / "settings" icons.
package unnamed;

public final class MoreIcons {
    static ImageVector settingsIcon;
    static ImageVector moreIcon;

    private MoreIcons() {
    }

    /** Updater.set: writes the node property when inserting or when the value changed. */
    public static void set(SetterKey key, Composer composer, Object value) {
        // Compose's Updater.set runs a setter block; here there is no block, and the key and value
        // go to Composer.setNodeValue.
        composer.setNodeValue(key, value);
    }

    public static void setValue(SetterKey key, Composer composer, Object value) {
        composer.setNodeValue(key, value);
    }

    // The node's setters run as they come; nothing is pending between them.
    public static void finish(Composer composer) {
    }

    public static void endNode(Composer composer) {
    }

    public static void commitHash(Composer composer) {
    }

    public static void applyPending(Composer composer) {
    }

    public static MutableValue stateOf(Object value) {
        return new MutableValue(value);
    }

    public static MutableValue mutableStateOf(Object value) {
        return new MutableValue(value);
    }

    public static MutableValue mutableState(Object value) {
        return new MutableValue(value);
    }

    @SuppressWarnings("unchecked")
    public static kotlin.Lazy<Object> lazyOf(Object initializer) {
        return kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0<Object>) initializer);
    }

    /** Icons.Filled.Settings. */
    public static ImageVector settings() {
        if (settingsIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            PathBuilder path = new PathBuilder((byte) 1);
            path.moveTo(19.14f, 12.94f);
            path.curveToRelative(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f);
            path.curveToRelative(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f);
            path.lineToRelative(2.03f, -1.58f);
            path.lineToRelative(-1.92f, -3.32f);
            path.lineToRelative(-2.39f, 0.96f);
            path.lineToRelative(-1.62f, -0.94f);
            path.lineTo(14.4f, 2.81f);
            path.horizontalLineToRelative(-3.84f);
            path.lineTo(10.2f, 5.18f);
            path.lineToRelative(-1.62f, 0.94f);
            path.lineToRelative(-2.39f, -0.96f);
            path.lineToRelative(-1.92f, 3.32f);
            path.lineToRelative(2.03f, 1.58f);
            path.curveToRelative(-0.05f, 0.3f, -0.07f, 0.62f, -0.07f, 0.94f);
            path.reflectiveCurveToRelative(0.02f, 0.64f, 0.07f, 0.94f);
            path.lineToRelative(-2.03f, 1.58f);
            path.lineToRelative(1.92f, 3.32f);
            path.lineToRelative(2.39f, -0.96f);
            path.lineToRelative(1.62f, 0.94f);
            path.lineToRelative(0.36f, 2.54f);
            path.horizontalLineToRelative(3.84f);
            path.lineToRelative(0.36f, -2.54f);
            path.lineToRelative(1.62f, -0.94f);
            path.lineToRelative(2.39f, 0.96f);
            path.lineToRelative(1.92f, -3.32f);
            path.lineToRelative(-2.03f, -1.58f);
            path.close();
            ImageVectorBuilder.addPath(builder, path.nodes, new SolidBrush(ColorPalette.black));
            settingsIcon = builder.build();
        }
        return settingsIcon;
    }

    /** Icons.Filled.MoreVert. */
    public static ImageVector icon() {
        if (moreIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            PathBuilder path = new PathBuilder((byte) 1);
            path.moveTo(12.0f, 8.0f);
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
            path.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f);
            path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
            path.close();
            path.moveTo(12.0f, 10.0f);
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
            path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
            path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
            path.close();
            path.moveTo(12.0f, 16.0f);
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
            path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
            path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
            path.close();
            ImageVectorBuilder.addPath(builder, path.nodes, new SolidBrush(ColorPalette.black));
            moreIcon = builder.build();
        }
        return moreIcon;
    }
}
