/*
 * Stores and applies the theme: ThemeState's companion exposes the settings keys, ThemeMigration
 * detects the legacy pure_black flag, and ThemeUtils turns a mode into the platform night mode
 * while recording it for startup. THEME_MODE and PURE_BLACK are the same key objects as in
 * SettingsKeys, so either name reaches the same entry.
 */
package unnamed

import android.content.Context
import android.app.UiModeManager
import android.os.Build

/** Accent colour choice: from the wallpaper (Android 12+) or a fixed palette. */
enum class AccentColor { WALLPAPER, ORANGE }

/** The theme as stored: mode, accent colour and the seed colour (opaque ARGB). */
data class ThemeState(
    @JvmField val mode: ThemeMode,
    @JvmField val color: AccentColor,
    @JvmField val seed: Int,
) {
    companion object {
        @JvmField val THEME_MODE = SettingsKeys.themeMode
        @JvmField val PURE_BLACK = SettingsKeys.legacyBlackTheme
        @JvmField val COLOR = en3<String>("theme_color")
        @JvmField val SEED = en3<Int>("theme_seed")
    }
}

/** Theme keys of the settings store; pure_black is the flag older versions kept instead of a mode. */
object SettingsKeys {
    @JvmField val themeMode = en3<String>("theme_mode")
    @JvmField val legacyBlackTheme = en3<Boolean>("pure_black")
}

/**
 * Moves the old pure-black flag into the theme mode (the move itself runs in the settings
 * store's migration step); nothing is left to clean up afterwards, since the flag is removed in
 * the same edit.
 */
class ThemeMigration {
    /**
     * True whenever pure_black is present at all, whether it holds true or false; a store without
     * the key needs no migration.
     */
    fun shouldMigrate(data: PreferencesData): Boolean = data[SettingsKeys.legacyBlackTheme] != null

    suspend fun cleanUp() {}
}

/** Where the theme flow applies the mode: the application context. */
class ThemeSource(@JvmField val target: Context)

object ThemeUtils {
    /**
     * Makes [mode] the app's night mode and remembers it for the next start, when MainActivity
     * reads it before its first frame (startup_theme/theme).
     */
    @JvmStatic
    fun applyMode(target: Context, mode: ThemeMode) {
        // The choice is saved first, as the enum name such as "DARK", and apply() writes it to
        // disk in the background.
        target.getSharedPreferences("startup_theme", Context.MODE_PRIVATE).edit().putString("theme", mode.name).apply()
        // setApplicationNightMode exists only from Android 12 (API 31), so older versions just
        // keep the saved value.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
        val night = when (mode) {
            ThemeMode.SYSTEM -> UiModeManager.MODE_NIGHT_AUTO
            ThemeMode.LIGHT -> UiModeManager.MODE_NIGHT_NO
            // BLACK maps to the same system night mode as DARK; the pure-black difference is not
            // expressed here.
            ThemeMode.DARK, ThemeMode.BLACK -> UiModeManager.MODE_NIGHT_YES
        }
        target.getSystemService(UiModeManager::class.java)?.setApplicationNightMode(night)
    }
}
