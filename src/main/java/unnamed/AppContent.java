/*
 * Composable entry of the main activity. It skips when the composer reports nothing to do.
 * Otherwise it remembers a palette, computed once from the stored theme and the night mode, and
 * provides it around the main activity content.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import dev.bones.player.MainActivity;

/**
 * MainActivity's content (kind 22): picks the palette for the stored theme mode and the current
 * night mode, provides it to the screens as LocalPlaybackInfo, and composes the activity's
 * surface (MainActivityContent), which holds the app's screens.
 */
public final class AppContent implements ComposableFunction {
    public final byte kind;
    public final SettingsStore settings;
    public final MainActivity activity;

    public AppContent(SettingsStore settings, MainActivity activity, byte kind) {
        this.kind = kind;
        this.settings = settings;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skipping jumps to the end of the group without recomposing the content.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        Object palette = composer.rememberedValue();
        // Computed on first composition only, so the palette reflects the theme and night mode at
        // that time.
        if (palette == CompositionKeys.EMPTY) {
            palette = paletteFor(activity);
            composer.updateRememberedValue(palette);
        }
        // The provider scope opened here must be closed by endProviders after the content.
        composer.startProviders(LocalPlaybackInfo.local, palette);
        new MainActivityContent(activity, (byte) 0).invoke(composer, 0);
        composer.endProviders();
        return kotlin.Unit.INSTANCE;
    }

    /** The palette for the theme mode MainActivity started with (startup_theme) and the night mode. */
    public static PlaybackInfo paletteFor(Context context) {
        String stored = context.getSharedPreferences("startup_theme", Context.MODE_PRIVATE).getString("theme", null);
        ThemeMode mode = ThemeMode.SYSTEM;
        // No stored value, or a name that is not a ThemeMode constant (valueOf throws
        // IllegalArgumentException), falls back to SYSTEM.
        if (stored != null) {
            try {
                mode = ThemeMode.valueOf(stored);
            } catch (IllegalArgumentException e) {
                mode = ThemeMode.SYSTEM;
            }
        }
        boolean dark;
        switch (mode) {
            case LIGHT:
                dark = false;
                break;
            case DARK:
            case BLACK:
                dark = true;
                break;
            // SYSTEM follows the night-mode bits of the current configuration.
            default:
                dark = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                        == Configuration.UI_MODE_NIGHT_YES;
        }
        // Both palettes use the same accent color.
        int accent = 0xFF7E57C2;
        return dark ? PlaybackInfo.dark(accent) : PlaybackInfo.light(accent);
    }
}
