/*
 * Renders one of two mix cards, chosen by the kind byte: kind 0 shows the morning mix with a sun
 * icon, and every other value shows the evening mix with a moon-and-cloud icon. invoke receives a
 * content scope, a composer and an int flag word, and lets the composer decide whether to emit the
 * group or skip it. When it emits, it loads two string resources, builds the icon vector once into
 * a static cache, and keeps a DayPartClickAction in the composer's remembered slot until state or
 * navigator changes. MixCards.mixCard draws the card, and both branches return Unit.
 */
package unnamed;
import kotlin.Unit;

import dev.d9d.bones.R;

public final class DayPartComposable implements ContentBuilder {
    /**
     * Picks the branch in invoke: 0 gives the morning card and any other value gives the evening
     * card.
     */
    public final byte kind;

    /**
     * Passed with navigator into each DayPartClickAction and checked through composer.changed, so
     * a change here rebuilds the remembered action.
     */
    public final QueueState state;

    public final Repository navigator;

    /**
     * Takes its arguments in the order kind, navigator, state, which differs from the field order;
     * the values are stored without checks.
     */
    public DayPartComposable(byte b, Repository navigator, QueueState uiState) {
        this.kind = b;
        this.state = uiState;
        this.navigator = navigator;
    }

    /**
     * Takes its three arguments as Object and casts them to ContentScope, Composer and Integer, so
     * other types throw ClassCastException and a null flag word fails on unboxing.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        // Sentinel compared by identity with the remembered slot; a match means the click action
        // has to be created.
        EmptyComposerKey emptyComposerKey = CompositionKeys.EMPTY;
        Repository navigator = this.navigator;
        QueueState state = this.state;
        switch (b) {
            case 0: {
                ContentScope scope = (ContentScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                // Throws NullPointerException if no scope is passed; the scope is not used any
                // further.
                scope.getClass();
                // The composer gets bit 0 of flags and whether bits 0 and 4 together differ from
                // exactly 16: flags 16 gives (0, false), flags 17 gives (1, true) and flags 0
                // gives (0, true).
                if (composer.shouldCompose(flags & 1, (flags & 17) != 16)) {
                    String title = StringResources.stringResource(R.string.morning_mix, composer);
                    String subtitle = StringResources.stringResource(R.string.morning_sub, composer);
                    // Static cache: the vector is built only while this field is still null and is
                    // stored afterwards, so later calls skip all of the path building.
                    ImageVector imageVector = Lifecycle.outlinedWbSunny;
                    if (imageVector == null) {
                        // Sets up the vector with the name shown and four sizes of 24; the
                        // remaining arguments are passed as given.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Outlined.WbSunny", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = IconDefaults.defaultFillType;
                        SolidBrush solidBrush = new SolidBrush(BlackColors.black);
                        PathBuilder pathBuilder = new PathBuilder((byte) 1);
                        // The rays come first, each a closed four-segment shape built from offsets
                        // to the previous point; this one runs from (6.76, 4.84) to (4.96, 3.05),
                        // (3.55, 4.46) and (5.34, 6.25).
                        pathBuilder.moveTo(6.76f, 4.84f);
                        pathBuilder.lineToRelative(-1.8f, -1.79f);
                        pathBuilder.lineToRelative(-1.41f, 1.41f);
                        pathBuilder.lineToRelative(1.79f, 1.79f);
                        pathBuilder.close();
                        // Left ray: a 3 by 2 rectangle from x 1 to 4 and y 10.5 to 12.5, where the
                        // absolute lineTo brings the pen back to x 1.
                        pathBuilder.moveTo(1.0f, 10.5f);
                        pathBuilder.horizontalLineToRelative(3.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.lineTo(1.0f, 12.5f);
                        pathBuilder.close();
                        pathBuilder.moveTo(11.0f, 0.55f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.lineTo(13.0f, 3.5f);
                        pathBuilder.horizontalLineToRelative(-2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(19.04f, 3.045f);
                        pathBuilder.lineToRelative(1.408f, 1.407f);
                        pathBuilder.lineToRelative(-1.79f, 1.79f);
                        pathBuilder.lineToRelative(-1.407f, -1.408f);
                        pathBuilder.close();
                        pathBuilder.moveTo(17.24f, 18.16f);
                        pathBuilder.lineToRelative(1.79f, 1.8f);
                        pathBuilder.lineToRelative(1.41f, -1.41f);
                        pathBuilder.lineToRelative(-1.8f, -1.79f);
                        pathBuilder.close();
                        pathBuilder.moveTo(20.0f, 10.5f);
                        pathBuilder.horizontalLineToRelative(3.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(-3.0f);
                        pathBuilder.close();
                        // Sun body: a radius-6 circle around (12, 11.5), made from one cubic
                        // quarter arc and three reflective arcs, each mirroring the previous
                        // control point.
                        pathBuilder.moveTo(12.0f, 5.5f);
                        pathBuilder.curveToRelative(-3.31f, 0.0f, -6.0f, 2.69f, -6.0f, 6.0f);
                        pathBuilder.reflectiveCurveToRelative(2.69f, 6.0f, 6.0f, 6.0f);
                        pathBuilder.reflectiveCurveToRelative(6.0f, -2.69f, 6.0f, -6.0f);
                        pathBuilder.reflectiveCurveToRelative(-2.69f, -6.0f, -6.0f, -6.0f);
                        pathBuilder.close();
                        // A second circle, radius 4 around the same centre, added as another
                        // subpath of the same path.
                        pathBuilder.moveTo(12.0f, 15.5f);
                        pathBuilder.curveToRelative(-2.21f, 0.0f, -4.0f, -1.79f, -4.0f, -4.0f);
                        pathBuilder.reflectiveCurveToRelative(1.79f, -4.0f, 4.0f, -4.0f);
                        pathBuilder.reflectiveCurveToRelative(4.0f, 1.79f, 4.0f, 4.0f);
                        pathBuilder.reflectiveCurveToRelative(-1.79f, 4.0f, -4.0f, 4.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(11.0f, 19.5f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(2.95f);
                        pathBuilder.horizontalLineToRelative(-2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(3.55f, 18.54f);
                        pathBuilder.lineToRelative(1.41f, 1.41f);
                        pathBuilder.lineToRelative(1.79f, -1.8f);
                        pathBuilder.lineToRelative(-1.41f, -1.41f);
                        pathBuilder.close();
                        // Adds every node collected above as one path filled with the black brush;
                        // build() then produces the vector that is cached.
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, solidBrush);
                        imageVector = imageVectorBuilder.build();
                        Lifecycle.outlinedWbSunny = imageVector;
                    }
                    // Uses | rather than || so both changed calls run on every pass, even when the
                    // first one already reports a change.
                    boolean changed = composer.changed(state) | composer.changed(navigator);
                    Object remembered = composer.rememberedValue();
                    // A new action is made on the first pass or when either changed call reports a
                    // change; otherwise the remembered instance is reused, so mixCard gets the
                    // same object again.
                    if (changed || remembered == emptyComposerKey) {
                        // The morning card passes kind 1 to DayPartClickAction, and the evening
                        // branch passes 0.
                        remembered = new DayPartClickAction((byte) 1, navigator, state);
                        composer.updateRememberedValue(remembered);
                    }
                    // The remembered slot is cast to ClickAction; the icon comes either from the
                    // cache or from the block above.
                    MixCards.mixCard(title, subtitle, imageVector, false, (ClickAction) remembered, composer, 0, 8);
                } else {
                    // When the composer declines to compose, no resources are loaded and no icon
                    // or action is built.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Every kind other than 0 comes here and runs the same steps as case 0, with the
            // evening strings, the icon cached in StringResources.outlinedNightsStay and action
            // kind 1 replaced by 0.
            default: {
                ContentScope scope = (ContentScope) obj;
                Composer composer2 = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                if (composer2.shouldCompose(flags & 1, (flags & 17) != 16)) {
                    String title = StringResources.stringResource(R.string.evening_mix, composer2);
                    String subtitle = StringResources.stringResource(R.string.evening_sub, composer2);
                    ImageVector imageVector = StringResources.outlinedNightsStay;
                    if (imageVector == null) {
                        ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("Outlined.NightsStay", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = IconDefaults.defaultFillType;
                        // One colour value shared by both brushes below, so the moon and the cloud
                        // get the same fill.
                        long colorInt = BlackColors.black;
                        SolidBrush solidBrush2 = new SolidBrush(colorInt);
                        PathBuilder pathBuilder2 = new PathBuilder((byte) 1);
                        // Moon outline: a single closed path of absolute and relative cubic curves
                        // that starts at (19.78, 17.51) and returns there through the final
                        // curveTo.
                        pathBuilder2.moveTo(19.78f, 17.51f);
                        pathBuilder2.curveToRelative(-2.47f, 0.0f, -6.57f, -1.33f, -8.68f, -5.43f);
                        pathBuilder2.curveTo(8.77f, 7.57f, 10.6f, 3.6f, 11.63f, 2.01f);
                        pathBuilder2.curveTo(6.27f, 2.2f, 1.98f, 6.59f, 1.98f, 12.0f);
                        pathBuilder2.curveToRelative(0.0f, 0.14f, 0.02f, 0.28f, 0.02f, 0.42f);
                        pathBuilder2.curveTo(2.61f, 12.16f, 3.28f, 12.0f, 3.98f, 12.0f);
                        pathBuilder2.curveToRelative(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
                        pathBuilder2.curveToRelative(0.0f, -3.09f, 1.73f, -5.77f, 4.3f, -7.1f);
                        pathBuilder2.curveTo(7.78f, 7.09f, 7.74f, 9.94f, 9.32f, 13.0f);
                        pathBuilder2.curveToRelative(1.57f, 3.04f, 4.18f, 4.95f, 6.8f, 5.86f);
                        pathBuilder2.curveToRelative(-1.23f, 0.74f, -2.65f, 1.15f, -4.13f, 1.15f);
                        pathBuilder2.curveToRelative(-0.5f, 0.0f, -1.0f, -0.05f, -1.48f, -0.14f);
                        pathBuilder2.curveToRelative(-0.37f, 0.7f, -0.94f, 1.27f, -1.64f, 1.64f);
                        pathBuilder2.curveToRelative(0.98f, 0.32f, 2.03f, 0.5f, 3.11f, 0.5f);
                        pathBuilder2.curveToRelative(3.5f, 0.0f, 6.58f, -1.8f, 8.37f, -4.52f);
                        pathBuilder2.curveTo(20.18f, 17.5f, 19.98f, 17.51f, 19.78f, 17.51f);
                        pathBuilder2.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder2, pathBuilder2.nodes, solidBrush2);
                        // A second path with its own brush, added to the same builder after the
                        // moon path.
                        SolidBrush solidBrush3 = new SolidBrush(colorInt);
                        PathBuilder pathBuilder3 = new PathBuilder((byte) 1);
                        // Cloud: from (7, 16) the path reaches (4, 14), then (1, 17), (4, 20), (7,
                        // 20) and (9, 18) before curving back to (7, 16), so it spans x 1 to 9 and
                        // y 14 to 20.
                        pathBuilder3.moveTo(7.0f, 16.0f);
                        pathBuilder3.lineToRelative(-0.18f, 0.0f);
                        pathBuilder3.curveTo(6.4f, 14.84f, 5.3f, 14.0f, 4.0f, 14.0f);
                        pathBuilder3.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                        pathBuilder3.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
                        pathBuilder3.curveToRelative(0.62f, 0.0f, 2.49f, 0.0f, 3.0f, 0.0f);
                        pathBuilder3.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder3.curveTo(9.0f, 16.9f, 8.1f, 16.0f, 7.0f, 16.0f);
                        pathBuilder3.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder2, pathBuilder3.nodes, solidBrush3);
                        imageVector = imageVectorBuilder2.build();
                        StringResources.outlinedNightsStay = imageVector;
                    }
                    // The same two-input change check as the morning branch; a new state or
                    // navigator replaces the remembered action.
                    boolean changed = composer2.changed(state) | composer2.changed(navigator);
                    Object remembered = composer2.rememberedValue();
                    if (changed || remembered == emptyComposerKey) {
                        remembered = new DayPartClickAction((byte) 0, navigator, state);
                        composer2.updateRememberedValue(remembered);
                    }
                    MixCards.mixCard(title, subtitle, imageVector, false, (ClickAction) remembered, composer2, 0, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
