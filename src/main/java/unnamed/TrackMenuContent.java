/*
 * Holds twenty-nine numbered rendering bodies plus a default behind one two-argument function, and
 * the kind byte fixed at construction picks which one runs; most show a localized text item or an
 * icon with an optional label. Every branch, including the helper case 28 hands off to, casts its
 * first argument to a Composer and its second to an int change mask, then asks the composer
 * whether to run and either emits content or calls skipToGroupEnd. Several branches build a vector
 * icon on first use and store it in a static field of an icon holder class, so later calls from
 * any instance reuse it. Each call returns kotlin's Unit.
 */
package unnamed;
import kotlin.Unit;

import dev.d9d.bones.R;

import java.util.ArrayList;

/**
 * One class serves many call sites: each site creates an instance with its own kind, and only
 * invoke, through the BinaryAction interface, is ever called on it.
 */
public final class TrackMenuContent implements BinaryAction {
    // Selects which composable slot this lambda renders.
    public final byte kind;

    /**
     * Any kind outside 0 to 28, including negative bytes, falls through to the default branch,
     * which renders the same playlist_name text as kind 1.
     */
    public TrackMenuContent(final byte kind) {
        this.kind = kind;
    }

    /**
     * Reached only from case 28, and it renders the same new_playlist text that case 25 renders
     * inline.
     */
    private final Object newPlaylistRow(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int changed = (Integer)o2;
        // Bit 0 of the change mask is passed as is, and the second argument is false only when the
        // low two bits equal 2: a mask of 2 gives (0, false), while a mask of 3 gives (1, true).
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Only the resolved string and the composer are supplied; every other argument is
            // null, zero or false, and the trailing mask is the same one used by each textItem
            // call in this class.
            TextLayout.textItem(StringResources.stringResource(R.string.new_playlist, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        }
        else {
            // Runs only when shouldExecute returns false, so the composer moves past this group
            // without emitting anything.
            composer.skipToGroupEnd();
        }
        // The result carries nothing; callers only need the call to finish.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Only cases 4 and 5 use this, as the base for their 36-unit size modifier.
        final ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        // Shared by every case that returns from inside the switch; case 28 returns the same value
        // through newPlaylistRow.
        final Unit unit = Unit.INSTANCE;
        // Each case repeats the same casts, so o must be a Composer and o2 an Integer; otherwise
        // the cast throws ClassCastException, and a null o2 throws NullPointerException when it is
        // unboxed.
        switch (this.kind) {
            // Renders the save_queue text, which is the same output as case 13.
            case 0: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextLayout.textItem(StringResources.stringResource(R.string.save_queue, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Renders the playlist_name text, which is also what the default branch shows for any
            // kind not listed.
            case 1: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextLayout.textItem(StringResources.stringResource(R.string.playlist_name, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Shuffle icon and label with a color of 0L, unlike case 3, which tints the same icon.
            case 2: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    LabelComposables.showLabel(ShuffleIcons.icon(), StringResources.stringResource(R.string.shuffle, composer), null, 0L, composer, 0, 12);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Reads the current PlaybackInfo from the composition and uses its shuffleTint
                    // as the icon color; it also passes 4 rather than 12 as the final argument.
                    LabelComposables.showLabel(ShuffleIcons.icon(), StringResources.stringResource(R.string.shuffle, composer), null, ((PlaybackInfo)composer.consume(LocalPlaybackInfo.local)).shuffleTint, composer, 0, 4);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // The skip-previous vector is built on the first run only; after that,
            // SkipPreviousIcons.skipPrevious is non-null and reused, so the path code below runs
            // once for each holder field.
            case 4: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ImageVector imageVector;
                    if ((imageVector = SkipPreviousIcons.skipPrevious) == null) {
                        // Declares a 24 by 24 size and viewport, so all path coordinates below lie
                        // in that 0 to 24 space.
                        final ImageVectorBuilder builder = new ImageVectorBuilder("Filled.SkipPrevious", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        final int fillType = ImageDefaults.defaultFillType;
                        final SolidBrush solidBrush = new SolidBrush(ColorPalette.black);
                        final PathBuilder pathBuilder = new PathBuilder((byte)1);
                        // Traces a bar from (6,6) right 2 to (8,6), down 12 to (8,18), then back
                        // to (6,18), and closes it: a 2 by 12 rectangle.
                        pathBuilder.moveTo(6.0f, 6.0f);
                        pathBuilder.relativeHorizontalTo(2.0f);
                        pathBuilder.relativeVerticalTo(12.0f);
                        pathBuilder.lineTo(6.0f, 18.0f);
                        pathBuilder.close();
                        // Starts a second subpath for a triangle: from (9.5,12) it moves by
                        // (8.5,6) to (18,18), then goes to (18,6) and closes back to its start.
                        pathBuilder.moveTo(9.5f, 12.0f);
                        pathBuilder.relativeLineTo(8.5f, 6.0f);
                        pathBuilder.lineTo(18.0f, 6.0f);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, solidBrush);
                        imageVector = builder.build();
                        // Stored before use, so every later call, from this or any other instance,
                        // skips the rebuild above.
                        SkipPreviousIcons.skipPrevious = imageVector;
                    }
                    // Same label call as case 5, including the 36-unit size modifier and the 384
                    // flag that goes with a non-null modifier argument.
                    LabelComposables.showLabel(imageVector, StringResources.stringResource(R.string.prev_track, composer), SizeModifiers.size(modifier, 36.0f), 0L, composer, 384, 8);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Gets its icon from SkipNextIcons.nextIcon() instead of building one inline, and
            // sizes it like case 4.
            case 5: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    LabelComposables.showLabel(SkipNextIcons.nextIcon(), StringResources.stringResource(R.string.next_track, composer), SizeModifiers.size(modifier, 36.0f), 0L, composer, 384, 8);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Builds an outlined thumb-down vector once and caches it in Checks.thumbDown.
            case 6: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ImageVector imageVector5;
                    if ((imageVector5 = Checks.thumbDown) == null) {
                        final ImageVectorBuilder builder5 = new ImageVectorBuilder("Outlined.ThumbDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        final int fillType = ImageDefaults.defaultFillType;
                        final SolidBrush solidBrush5 = new SolidBrush(ColorPalette.black);
                        final PathBuilder pathBuilder4 = new PathBuilder((byte)1);
                        // The first subpath traces the outer hand outline, mixing absolute points
                        // with relative curves whose offsets count from the current point.
                        pathBuilder4.moveTo(15.0f, 3.0f);
                        pathBuilder4.lineTo(6.0f, 3.0f);
                        pathBuilder4.relativeCurveTo(-0.83f, 0.0f, -1.54f, 0.5f, -1.84f, 1.22f);
                        pathBuilder4.relativeLineTo(-3.02f, 7.05f);
                        pathBuilder4.relativeCurveTo(-0.09f, 0.23f, -0.14f, 0.47f, -0.14f, 0.73f);
                        pathBuilder4.relativeVerticalTo(2.0f);
                        pathBuilder4.relativeCurveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder4.relativeHorizontalTo(6.31f);
                        pathBuilder4.relativeLineTo(-0.95f, 4.57f);
                        pathBuilder4.relativeLineTo(-0.03f, 0.32f);
                        pathBuilder4.relativeCurveTo(0.0f, 0.41f, 0.17f, 0.79f, 0.44f, 1.06f);
                        pathBuilder4.lineTo(9.83f, 23.0f);
                        pathBuilder4.relativeLineTo(6.59f, -6.59f);
                        pathBuilder4.relativeCurveTo(0.36f, -0.36f, 0.58f, -0.86f, 0.58f, -1.41f);
                        pathBuilder4.lineTo(17.0f, 5.0f);
                        pathBuilder4.relativeCurveTo(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder4.close();
                        // The second subpath, drawn inside the first, traces the inner edge of the
                        // outline shape.
                        pathBuilder4.moveTo(15.0f, 15.0f);
                        pathBuilder4.relativeLineTo(-4.34f, 4.34f);
                        pathBuilder4.lineTo(12.0f, 14.0f);
                        pathBuilder4.lineTo(3.0f, 14.0f);
                        pathBuilder4.relativeVerticalTo(-2.0f);
                        pathBuilder4.relativeLineTo(3.0f, -7.0f);
                        pathBuilder4.relativeHorizontalTo(9.0f);
                        pathBuilder4.relativeVerticalTo(10.0f);
                        pathBuilder4.close();
                        // The third subpath is a bar: from (19,3) right 4 to (23,3), down 12 to
                        // (23,15), left 4 to (19,15), then it closes.
                        pathBuilder4.moveTo(19.0f, 3.0f);
                        pathBuilder4.relativeHorizontalTo(4.0f);
                        pathBuilder4.relativeVerticalTo(12.0f);
                        pathBuilder4.relativeHorizontalTo(-4.0f);
                        pathBuilder4.close();
                        ImageVectorBuilder.addPath(builder5, pathBuilder4.nodes, solidBrush5);
                        imageVector5 = builder5.build();
                        Checks.thumbDown = imageVector5;
                    }
                    // No content description is passed, and the 48 flag appears on every showLabel
                    // call here whose label is null.
                    LabelComposables.showLabel(imageVector5, null, null, 0L, composer, 48, 12);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Builds the keyboard-arrow-down vector from an explicit list of path nodes rather
            // than through a PathBuilder, and caches it in ArrowIcons.collapse.
            case 7: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ImageVector imageVector4;
                    if ((imageVector4 = ArrowIcons.collapse) == null) {
                        final ImageVectorBuilder builder4 = new ImageVectorBuilder("Filled.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        final int fillType = ImageDefaults.defaultFillType;
                        final SolidBrush solidBrush4 = new SolidBrush(ColorPalette.black);
                        // The initial capacity of 32 is more than the eight nodes added, so the
                        // list never grows here.
                        final ArrayList list = new ArrayList(32);
                        list.add(new MoveToRelative(7.41f, 8.59f));
                        list.add(new LineToRelative(12.0f, 13.17f));
                        list.add(new RelativeLineTo(4.59f, -4.58f));
                        list.add(new LineToRelative(18.0f, 10.0f));
                        list.add(new RelativeLineTo(-6.0f, 6.0f));
                        list.add(new RelativeLineTo(-6.0f, -6.0f));
                        list.add(new RelativeLineTo(1.41f, -1.41f));
                        // Ends the shape with the shared close node instance rather than a new
                        // object.
                        list.add(CloseNode.close);
                        ImageVectorBuilder.addPath(builder4, list, solidBrush4);
                        imageVector4 = builder4.build();
                        ArrowIcons.collapse = imageVector4;
                    }
                    // Labels the arrow with the collapse string.
                    LabelComposables.showLabel(imageVector4, StringResources.stringResource(R.string.collapse, composer), null, 0L, composer, 0, 12);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Renders the dislike text.
            case 8: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextLayout.textItem(StringResources.stringResource(R.string.dislike, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Renders the wave_from_track text.
            case 9: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextLayout.textItem(StringResources.stringResource(R.string.wave_from_track, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Uses drawLabel instead of showLabel because the image is a painter loaded from the
            // ic_bone drawable resource, not a vector, and no description is passed.
            case 10: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    LabelComposables.drawLabel(PainterResources.painterResource(R.drawable.ic_bone, composer), null, null, 0L, composer, 56, 12);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Renders the sleep_timer text.
            case 11: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextLayout.textItem(StringResources.stringResource(R.string.sleep_timer, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Playlist icon from IconRegistry with no description.
            case 12: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    LabelComposables.showLabel(IconRegistry.playlistIcon(), null, null, 0L, composer, 48, 12);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Renders the same save_queue text as case 0.
            case 13: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextLayout.textItem(StringResources.stringResource(R.string.save_queue, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Unlabeled share icon from ShareIcons.shareIcon(), which is separate from the
            // inline-built vector that case 15 caches in ShareIcons.share.
            case 14: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    LabelComposables.showLabel(ShareIcons.shareIcon(), null, null, 0L, composer, 48, 12);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ImageVector imageVector3;
                    // The outlined share vector is built once and held in ShareIcons.share.
                    if ((imageVector3 = ShareIcons.share) == null) {
                        final ImageVectorBuilder builder3 = new ImageVectorBuilder("Outlined.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        final int fillType = ImageDefaults.defaultFillType;
                        final SolidBrush solidBrush3 = new SolidBrush(ColorPalette.black);
                        final PathBuilder pathBuilder3 = new PathBuilder((byte)1);
                        // The first subpath is the outer outline of three joined rings, traced
                        // with curves and the two connecting lines.
                        pathBuilder3.moveTo(18.0f, 16.08f);
                        pathBuilder3.relativeCurveTo(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
                        pathBuilder3.lineTo(8.91f, 12.7f);
                        pathBuilder3.relativeCurveTo(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
                        // Smooth curves take their first control point by reflecting the previous
                        // curve's second control point, so only the second control point and the
                        // end point are given.
                        pathBuilder3.relativeSmoothCurveTo(-0.04f, -0.47f, -0.09f, -0.7f);
                        pathBuilder3.relativeLineTo(7.05f, -4.11f);
                        pathBuilder3.relativeCurveTo(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
                        pathBuilder3.relativeCurveTo(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                        pathBuilder3.relativeSmoothCurveTo(-1.34f, -3.0f, -3.0f, -3.0f);
                        pathBuilder3.relativeSmoothCurveTo(-3.0f, 1.34f, -3.0f, 3.0f);
                        pathBuilder3.relativeCurveTo(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
                        pathBuilder3.lineTo(8.04f, 9.81f);
                        pathBuilder3.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
                        pathBuilder3.relativeCurveTo(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                        pathBuilder3.relativeSmoothCurveTo(1.34f, 3.0f, 3.0f, 3.0f);
                        pathBuilder3.relativeCurveTo(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
                        pathBuilder3.relativeLineTo(7.12f, 4.16f);
                        pathBuilder3.relativeCurveTo(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                        pathBuilder3.relativeCurveTo(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
                        pathBuilder3.relativeSmoothCurveTo(2.92f, -1.31f, 2.92f, -2.92f);
                        pathBuilder3.relativeCurveTo(0.0f, -1.61f, -1.31f, -2.92f, -2.92f, -2.92f);
                        pathBuilder3.close();
                        // The next three subpaths cut out the holes in the rings; each has radius
                        // 1, and this one starts at the top (18,4) of the hole centered at (18,5).
                        pathBuilder3.moveTo(18.0f, 4.0f);
                        pathBuilder3.relativeCurveTo(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                        pathBuilder3.relativeSmoothCurveTo(-0.45f, 1.0f, -1.0f, 1.0f);
                        pathBuilder3.relativeSmoothCurveTo(-1.0f, -0.45f, -1.0f, -1.0f);
                        pathBuilder3.relativeSmoothCurveTo(0.45f, -1.0f, 1.0f, -1.0f);
                        pathBuilder3.close();
                        // Starts at the bottom (6,13) of the hole centered at (6,12).
                        pathBuilder3.moveTo(6.0f, 13.0f);
                        pathBuilder3.relativeCurveTo(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        pathBuilder3.relativeSmoothCurveTo(0.45f, -1.0f, 1.0f, -1.0f);
                        pathBuilder3.relativeSmoothCurveTo(1.0f, 0.45f, 1.0f, 1.0f);
                        pathBuilder3.relativeSmoothCurveTo(-0.45f, 1.0f, -1.0f, 1.0f);
                        pathBuilder3.close();
                        // Starts at the bottom (18,20.02) of the hole centered at (18,19.02).
                        pathBuilder3.moveTo(18.0f, 20.02f);
                        pathBuilder3.relativeCurveTo(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        pathBuilder3.relativeSmoothCurveTo(0.45f, -1.0f, 1.0f, -1.0f);
                        pathBuilder3.relativeSmoothCurveTo(1.0f, 0.45f, 1.0f, 1.0f);
                        pathBuilder3.relativeSmoothCurveTo(-0.45f, 1.0f, -1.0f, 1.0f);
                        pathBuilder3.close();
                        ImageVectorBuilder.addPath(builder3, pathBuilder3.nodes, solidBrush3);
                        imageVector3 = builder3.build();
                        ShareIcons.share = imageVector3;
                    }
                    // Labels the icon with the share_track string.
                    LabelComposables.showLabel(imageVector3, StringResources.stringResource(R.string.share_track, composer), null, 0L, composer, 0, 12);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Renders the share_track_name text.
            case 16: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextLayout.textItem(StringResources.stringResource(R.string.share_track_name, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // The more icon from MoreIcons, labeled now_playing_more.
            case 17: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    LabelComposables.showLabel(MoreIcons.icon(), StringResources.stringResource(R.string.now_playing_more, composer), null, 0L, composer, 0, 12);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Renders the save_as_playlist text.
            case 18: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextLayout.textItem(StringResources.stringResource(R.string.save_as_playlist, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Builds the outlined edit (pencil) vector once and caches it in EditIcons.edit.
            case 19: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ImageVector imageVector2;
                    if ((imageVector2 = EditIcons.edit) == null) {
                        final ImageVectorBuilder builder2 = new ImageVectorBuilder("Outlined.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        final int fillType = ImageDefaults.defaultFillType;
                        final SolidBrush solidBrush2 = new SolidBrush(ColorPalette.black);
                        final PathBuilder pathBuilder2 = new PathBuilder((byte)1);
                        // The first subpath is the inner edge of the pencil body; it ends at the
                        // next moveTo without a close.
                        pathBuilder2.moveTo(14.06f, 9.02f);
                        pathBuilder2.relativeLineTo(0.92f, 0.92f);
                        pathBuilder2.lineTo(5.92f, 19.0f);
                        pathBuilder2.lineTo(5.0f, 19.0f);
                        pathBuilder2.relativeVerticalTo(-0.92f);
                        pathBuilder2.relativeLineTo(9.06f, -9.06f);
                        // The second subpath is the cap at the upper right, between (17.66,3) and
                        // the 3.75 diagonal step that reaches the body.
                        pathBuilder2.moveTo(17.66f, 3.0f);
                        pathBuilder2.relativeCurveTo(-0.25f, 0.0f, -0.51f, 0.1f, -0.7f, 0.29f);
                        pathBuilder2.relativeLineTo(-1.83f, 1.83f);
                        pathBuilder2.relativeLineTo(3.75f, 3.75f);
                        pathBuilder2.relativeLineTo(1.83f, -1.83f);
                        pathBuilder2.relativeCurveTo(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        pathBuilder2.relativeLineTo(-2.34f, -2.34f);
                        pathBuilder2.relativeCurveTo(-0.2f, -0.2f, -0.45f, -0.29f, -0.71f, -0.29f);
                        pathBuilder2.close();
                        // Outer pencil body: from (14.06,6.19) to (3,17.25), down to (3,21), right
                        // 3.75 to (6.75,21), on to (17.81,9.94), then back by (-3.75,-3.75) to the
                        // start.
                        pathBuilder2.moveTo(14.06f, 6.19f);
                        pathBuilder2.lineTo(3.0f, 17.25f);
                        pathBuilder2.lineTo(3.0f, 21.0f);
                        pathBuilder2.relativeHorizontalTo(3.75f);
                        pathBuilder2.lineTo(17.81f, 9.94f);
                        pathBuilder2.relativeLineTo(-3.75f, -3.75f);
                        pathBuilder2.close();
                        ImageVectorBuilder.addPath(builder2, pathBuilder2.nodes, solidBrush2);
                        imageVector2 = builder2.build();
                        EditIcons.edit = imageVector2;
                    }
                    // Labels the pencil with the rename string.
                    LabelComposables.showLabel(imageVector2, StringResources.stringResource(R.string.rename, composer), null, 0L, composer, 0, 12);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Delete icon labeled delete, which is the same output as case 22.
            case 20: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    LabelComposables.showLabel(IconRegistry.deleteIcon(), StringResources.stringResource(R.string.delete, composer), null, 0L, composer, 0, 12);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Play icon with the play label, tinted with playTint from the current PlaybackInfo,
            // and it passes 4 as its last argument, as case 3 does.
            case 21: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    LabelComposables.showLabel(PlayIcons.playIcon(), StringResources.stringResource(R.string.play, composer), null, ((PlaybackInfo)composer.consume(LocalPlaybackInfo.local)).playTint, composer, 0, 4);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Renders the same output as case 20.
            case 22: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    LabelComposables.showLabel(IconRegistry.deleteIcon(), StringResources.stringResource(R.string.delete, composer), null, 0L, composer, 0, 12);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Emits nothing in either branch: it only calls skipToGroupEnd when shouldExecute
            // returns false, and otherwise returns at once.
            case 23: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Renders the add_to_playlist text.
            case 24: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextLayout.textItem(StringResources.stringResource(R.string.add_to_playlist, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Renders the new_playlist text, the same as case 28 does through newPlaylistRow.
            case 25: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextLayout.textItem(StringResources.stringResource(R.string.new_playlist, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Builds the plus-sign vector once and caches it in AddIcons.add.
            case 26: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ImageVector imageVector;
                    if ((imageVector = AddIcons.add) == null) {
                        final ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        final int fillType = ImageDefaults.defaultFillType;
                        final SolidBrush solidBrush = new SolidBrush(ColorPalette.black);
                        final PathBuilder pathBuilder = new PathBuilder((byte)1);
                        // Traces a plus sign with 2-unit-wide arms from 5 to 19 on each axis:
                        // (19,13) to (13,13), (13,19), (11,19), (11,13), (5,13), (5,11), (11,11),
                        // (11,5), (13,5), (13,11), (19,11), then down 2 back to (19,13).
                        pathBuilder.moveTo(19.0f, 13.0f);
                        pathBuilder.relativeHorizontalTo(-6.0f);
                        pathBuilder.relativeVerticalTo(6.0f);
                        pathBuilder.relativeHorizontalTo(-2.0f);
                        pathBuilder.relativeVerticalTo(-6.0f);
                        pathBuilder.horizontalTo(5.0f);
                        pathBuilder.relativeVerticalTo(-2.0f);
                        pathBuilder.relativeHorizontalTo(6.0f);
                        pathBuilder.verticalTo(5.0f);
                        pathBuilder.relativeHorizontalTo(2.0f);
                        pathBuilder.relativeVerticalTo(6.0f);
                        pathBuilder.relativeHorizontalTo(6.0f);
                        pathBuilder.relativeVerticalTo(2.0f);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, solidBrush);
                        imageVector = builder.build();
                        AddIcons.add = imageVector;
                    }
                    // The plus icon is shown without a description.
                    LabelComposables.showLabel(imageVector, null, null, 0L, composer, 48, 12);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Renders the weekly_mix text.
            case 27: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextLayout.textItem(StringResources.stringResource(R.string.weekly_mix, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // The only case that delegates to a helper method and does not render inline.
            case 28: {
                return this.newPlaylistRow(o, o2);
            }
            // Reached by every kind above 28 or below 0 and renders the same playlist_name text as
            // case 1.
            default: {
                final Composer composer = (Composer)o;
                final int changed = (Integer)o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextLayout.textItem(StringResources.stringResource(R.string.playlist_name, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
