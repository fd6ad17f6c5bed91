package unnamed

import android.app.Application
import android.content.Context

/**
 * Where online covers come from: the cover service's base address (a setting) and whether online
 * covers are turned on. Lookups ask <base>/cover?artist=..&album=.. and get the image or 404.
 */
class ArtworkSource(@JvmField val application: Application) {
    private val prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun enabled(): Boolean = prefs.getBoolean(KEY_ENABLED, false) && baseUrl() != null

    fun baseUrl(): String? = prefs.getString(KEY_BASE_URL, null)?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    fun setEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply()
    }

    fun setBaseUrl(url: String?) {
        prefs.edit().putString(KEY_BASE_URL, url).apply()
    }

    companion object {
        const val PREFS = "artwork_source"
        const val KEY_ENABLED = "online_covers"
        const val KEY_BASE_URL = "cover_service_url"
    }
}
