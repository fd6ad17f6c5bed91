/*
 * Maps a one-byte id to one fixed piece of menu or settings content and emits it through a
 * composer when invoked. The constructor fixes the id. Each invoke call casts its two arguments to
 * a Composer and a boxed int of flags, then asks the composer whether to render. It then either
 * emits a text line, an icon label or an icon, or tells the composer to skip to the end of the
 * current group. Ids 0 through 28 each pick their own string resource or icon, and any other byte
 * value falls to the default branch. Only the refresh branch keeps state outside the instance: a
 * lazily built icon held in a static field that every instance reads and writes.
 */
package unnamed;
import kotlin.Unit;

import dev.d9d.bones.R;

/**
 * The only per-instance state is the final id, so one instance always produces the same kind of
 * content, whatever flags it is called with.
 */
public final class MenuItemAction implements ComposableFunction {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own content, and every other byte
     * value, including negatives, shows the sleep-off text.
     */
    public final byte id;

    /**
     * Stores the selector unchanged with no range check, so an out-of-range value is accepted here
     * and only shows its effect when invoke falls to the default branch.
     */
    public MenuItemAction(byte b) {
        id = b;
    }

    /**
     * The first argument must be a Composer and the second a boxed Integer of flags. A mismatched
     * composer type raises ClassCastException, and a null flags value raises NullPointerException
     * on unboxing. Every branch returns Unit.INSTANCE, so the return value carries no information
     * about what was drawn.
     */
    @Override
    public final Object invoke(Object composerObject, Object flags) {
        // The branch depends only on this copied id, never on the flags. The flags only decide
        // whether the chosen content is emitted or skipped.
        byte id = this.id;
        Unit unit = Unit.INSTANCE;
        // Always false, so the ternary in every branch reduces to (flags & 3) != 2. For flags 0, 1
        // or 3 the second shouldRender argument is true, and only when the two low bits are
        // exactly binary 10 is it false.
        boolean fallback = false;
        switch (id) {
            case 0:
                {
                    // Each branch repeats these two casts locally, so a new branch must add the
                    // same casts before it calls shouldRender.
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    // The low bit of the flags goes in as the first argument and the low-two-bits
                    // test as the second. For example, flags 2 gives arguments 0 and false, while
                    // flags 3 gives 1 and true, so the two arguments can disagree.
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Resolves the dislike string through the composer, so the text follows
                        // the composer's current resources. The remaining nulls, zeros and
                        // trailing constants are the same in every plain text branch, which
                        // therefore differ only in the string resource.
                        TextLayout.text(StringResources.stringResource(R.string.dislike, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        // When shouldRender answers false, nothing is emitted and the composer is
                        // told to skip to the end of its current group instead.
                        composer.skipToGroupEnd();
                    }
                    // Returned from both the render and the skip path, so a caller cannot tell
                    // from the result which one ran.
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Same text call as id 0, showing the play-all string.
                        TextLayout.text(StringResources.stringResource(R.string.play_all, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    // Every branch returns directly, so no case falls through into the next one.
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Shows the search string with the shared plain text arguments.
                        TextLayout.text(StringResources.stringResource(R.string.search, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // This branch builds an icon label instead of plain text: the play icon,
                        // the play string, a modifier of size 40 padded by 6, and a colour looked
                        // up below.
                        ImageVector icon = PlayIcons.play();
                        String label = StringResources.stringResource(R.string.play, composer);
                        // Reads the PlaybackInfo the composer supplies for LocalPlaybackInfo.local
                        // and keeps only its label colour. The colour therefore comes from that
                        // supplied value, not from anything stored in this class.
                        long labelColor = ((PlaybackInfo) composer.consume(LocalPlaybackInfo.local)).labelColor;
                        // The non-default colour and modifier are passed explicitly here, unlike
                        // the other showLabel calls (ids 9, 11, 12, 13 and 26), which pass null
                        // and 0 for them.
                        LabelComposables.showLabel(icon, label, AddIcons.padding(SizeModifiers.size(40.0F), 6.0F), labelColor, composer, 384, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Draws PlayButtonContent.content with the value from
                        // BorderStrokeKt.create(24.0F) and the icon colour from the same
                        // PlaybackInfo lookup used by id 3. Changing the PlaybackInfo colours
                        // therefore affects both ids 3 and 4.
                        IconKt.draw(null, BorderStrokeKt.create(24.0F), ((PlaybackInfo) composer.consume(LocalPlaybackInfo.local)).iconColor, 0L, 0.0F, 0.0F, PlayButtonContent.content, composer, 12582912, 121);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Shows the same play string as id 3, but as plain text with no icon and
                        // no colour lookup.
                        TextLayout.text(StringResources.stringResource(R.string.play, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Shows the play-next string.
                        TextLayout.text(StringResources.stringResource(R.string.play_next, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Shows the add-to-queue string.
                        TextLayout.text(StringResources.stringResource(R.string.add_to_queue, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Shows the go-to-artist string.
                        TextLayout.text(StringResources.stringResource(R.string.go_to_artist, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Shows the shuffle icon with no label string, modifier or colour. This is
                        // the only showLabel call that passes a null label.
                        LabelComposables.showLabel(ShuffleIcons.shuffle(), null, null, 0L, composer, 48, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Shows the replay-gain string.
                        TextLayout.text(StringResources.stringResource(R.string.replay_gain, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Pairs the delete icon with the clear string. The null modifier and 0
                        // colour match the other labelled icons in ids 12, 13 and 26.
                        LabelComposables.showLabel(DeleteIcons.delete(), StringResources.stringResource(R.string.clear, composer), null, 0L, composer, 0, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Reads the static cache first. On the first render the cache is null and
                        // the icon is built below; after that every instance reuses the stored
                        // icon without rebuilding it.
                        ImageVector icon = RefreshIcon.cached;
                        // Builds the refresh icon once and caches it
                        if (icon == null) {
                            // The builder receives the name Filled.Refresh with 24-unit width,
                            // height and viewport values; the path coordinates below are in that
                            // 24-unit space.
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Refresh", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                            SolidBrush brush = new SolidBrush(Colors.DEFAULT_FILL);
                            // The commands below use fixed coordinates. The relative ones are
                            // offsets from the point the previous command ended on, so editing or
                            // reordering one command shifts every later point.
                            PathBuilder path = new PathBuilder((byte) 1);
                            path.moveTo(17.65F, 6.35F);
                            path.curveTo(16.2F, 4.9F, 14.21F, 4.0F, 12.0F, 4.0F);
                            path.curveToRelative(-4.42F, 0.0F, -7.99F, 3.58F, -7.99F, 8.0F);
                            path.reflectiveCurveToRelative(3.57F, 8.0F, 7.99F, 8.0F);
                            path.curveToRelative(3.73F, 0.0F, 6.84F, -2.55F, 7.73F, -6.0F);
                            path.horizontalLineToRelative(-2.08F);
                            path.curveToRelative(-0.82F, 2.33F, -3.04F, 4.0F, -5.65F, 4.0F);
                            path.curveToRelative(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
                            path.reflectiveCurveToRelative(2.69F, -6.0F, 6.0F, -6.0F);
                            path.curveToRelative(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F);
                            path.lineTo(13.0F, 11.0F);
                            path.horizontalLineToRelative(7.0F);
                            path.verticalLineTo(4.0F);
                            path.lineToRelative(-2.35F, 2.35F);
                            path.close();
                            // Attaches the finished path nodes to the builder with the solid
                            // brush, so the shape is filled in a single colour.
                            ImageVectorBuilder.addPath(builder, path.nodes, brush);
                            icon = builder.build();
                            // Stores the built icon in the shared static field so later renders in
                            // any instance skip the path construction.
                            RefreshIcon.cached = icon;
                        }
                        // Labels the cached or freshly built icon with the refresh-library string.
                        LabelComposables.showLabel(icon, StringResources.stringResource(R.string.refresh_library, composer), null, 0L, composer, 0, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Pairs the icon from MoreIcons.settings with the settings string.
                        LabelComposables.showLabel(MoreIcons.settings(), StringResources.stringResource(R.string.settings, composer), null, 0L, composer, 0, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Shows the appearance string.
                        TextLayout.text(StringResources.stringResource(R.string.appearance, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Shows the licenses string; id 25 shows the same resource.
                        TextLayout.text(StringResources.stringResource(R.string.licenses, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 16:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Shows the scan-folders string.
                        TextLayout.text(StringResources.stringResource(R.string.scan_folders, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 17:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Shows the bp_setting string resource.
                        TextLayout.text(StringResources.stringResource(R.string.bp_setting, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 18:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Shows the crossfade string.
                        TextLayout.text(StringResources.stringResource(R.string.crossfade, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 19:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Shows the language string.
                        TextLayout.text(StringResources.stringResource(R.string.language, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 20:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Shows the about-app string.
                        TextLayout.text(StringResources.stringResource(R.string.about_app, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 21:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Shows the crossfade_log string resource.
                        TextLayout.text(StringResources.stringResource(R.string.crossfade_log, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 22:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Shows the lang_system string resource.
                        TextLayout.text(StringResources.stringResource(R.string.lang_system, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 23:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Shows the lang_ru string resource.
                        TextLayout.text(StringResources.stringResource(R.string.lang_ru, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 24:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Shows the lang_en string resource.
                        TextLayout.text(StringResources.stringResource(R.string.lang_en, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 25:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Shows the licenses string, the same resource as id 15, so the two ids
                        // render identical text.
                        TextLayout.text(StringResources.stringResource(R.string.licenses, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 26:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Pairs the skip-next icon with the next-track string.
                        LabelComposables.showLabel(SkipNextIcons.skipNext(), StringResources.stringResource(R.string.next_track, composer), null, 0L, composer, 0, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 27:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Shows the share-track-file string.
                        TextLayout.text(StringResources.stringResource(R.string.share_track_file, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                                0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 28:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Shows the sleep-end-of-track string.
                        TextLayout.text(StringResources.stringResource(R.string.sleep_end_of_track, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                                0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Reached for every id outside 0 to 28, so a new case number added elsewhere
                    // without a case here silently shows this text.
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flags;
                    if (composer.shouldRender(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // Shows the sleep-off string.
                        TextLayout.text(StringResources.stringResource(R.string.sleep_off, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
