/*
 * Keeps the cover service's base address in private shared preferences and combines it with the
 * online-covers setting to decide whether lookups may run.
 */
package unnamed

import android.app.Application
import android.content.Context
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Where online covers come from: the cover service's base address (a setting) and whether online
 * covers are turned on (the app's settings, SettingsStore.setOnlineCovers). Lookups ask
 * <base>/cover?artist=..&album=.. and get the image or 404.
 */
class ArtworkSource(@JvmField val application: Application) {
    private val prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * Blocks the calling thread until the settings store yields its first value; a missing setting
     * counts as off.
     */
    fun enabled(): Boolean =
        runBlocking { SettingsDataStore.of(application).data.first()[SettingsStore.onlineCoversKey] } == true && baseUrl() != null

    /**
     * Trailing slashes are trimmed so that appending /cover gives a single slash; a value made
     * only of slashes becomes null.
     */
    fun baseUrl(): String? = prefs.getString(KEY_BASE_URL, null)?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    fun setBaseUrl(url: String?) {
        // apply writes in the background, and passing null removes the stored address.
        prefs.edit().putString(KEY_BASE_URL, url).apply()
    }

    companion object {
        const val PREFS = "artwork_source"
        const val KEY_BASE_URL = "cover_service_url"
    }
}
