package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/** The app's settings DataStore ("settings" preferences file). */
object SettingsDataStore {
    @JvmStatic
    fun of(context: Context): cn3 = cn3.of(context, "settings")
}

/** The folder settings as one value. */
data class FolderRules(
    @JvmField val includePaths: Set<String>,
    @JvmField val includeExcept: Set<String>,
    @JvmField val excludeExcept: List<String>,
    @JvmField val includeMode: Int,
)

/**
 * One setting of SettingsStore as a flow, picked by [kind]: 3 online covers, 4 ignore media
 * buttons, 5 bit-perfect USB, 6 update checks on, 7 passes the upstream value on, 8 the update
 * manifest, 9 crossfade ms, 10 equalizer on, 11 preset name, 12 band levels, 13 ReplayGain.
 */
class MappedFlow(private val upstream: Flow<Any?>, private val kind: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value -> collector.emit(map(value)) }
    }

    private fun map(value: Any?): Any? {
        if (kind.toInt() == 7) return value
        val p = value as PreferencesData
        return when (kind.toInt()) {
            3 -> p[SettingsStore.onlineCoversKey] ?: false
            4 -> p[SettingsStore.ignoreMediaButtonsKey] ?: false
            5 -> p[SettingsStore.bitPerfectUsbKey] ?: false
            6 -> p[SettingsStore.updateChecksKey] ?: true
            8 -> p[SettingsStore.updateManifestKey]
            9 -> p[SettingsStore.crossfadeMsKey] ?: 0L
            10 -> p[SettingsStore.eqEnabledKey] ?: false
            11 -> p[SettingsStore.eqPresetNameKey]
            12 -> p[SettingsStore.eqLevelsKey]
            else -> p[SettingsStore.replayGainKey] ?: false
        }
    }
}

/** Settings of [store] that combine several keys: kind 0 the folder include mode, kind 1 the folder rules. */
class SettingsMappedFlow(
    private val upstream: Flow<Any?>,
    private val store: SettingsStore,
    private val kind: Byte,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            val p = value as PreferencesData
            collector.emit(if (kind.toInt() == 0) p[SettingsStore.folderIncludeModeKey] ?: 0 else folderRulesOf(p))
        }
    }

    companion object {
        @JvmStatic
        fun folderRulesOf(p: PreferencesData): FolderRules = FolderRules(
            p[SettingsStore.folderIncludePathsKey] ?: emptySet(),
            p[SettingsStore.folderIncludeExceptKey] ?: emptySet(),
            p[SettingsStore.JOINED_LIST]?.split(',')?.filter { it.isNotEmpty() }
                ?: p[SettingsStore.OLD_LIST]?.toList() ?: emptyList(),
            p[SettingsStore.folderIncludeModeKey] ?: 0,
        )
    }
}

fun PreferencesEditor.storeCrossfadeMs(ms: Long) { this[SettingsStore.crossfadeMsKey] = ms }

/** Forgets the update state; also marks the one-time tag cleanup as done (see isOutdated). */
fun PreferencesEditor.clearUpdateState() {
    remove(SettingsStore.updateAttemptKey)
    remove(SettingsStore.updateCheckedKey)
    remove(SettingsStore.updateManifestKey)
    remove(SettingsStore.updateDismissedKey)
    this[SettingsStore.folderRulesRoomCleanupKey] = true
}

fun PreferencesEditor.storeUpdateCheckTime(time: Long) { this[SettingsStore.updateCheckedKey] = time }

fun PreferencesEditor.storeUpdateAttemptTime(time: Long) { this[SettingsStore.updateAttemptKey] = time }

/** Stores the included folders; returns the set stored before. */
fun PreferencesEditor.storeFolderIncludePaths(paths: Set<String>): Set<String>? {
    val before = this[SettingsStore.folderIncludePathsKey]
    this[SettingsStore.folderIncludePathsKey] = paths
    return before
}

/** Stores hand-set band levels; they no longer match a named preset. */
fun PreferencesEditor.storeEqLevels(levels: ByteArray, @Suppress("UNUSED_PARAMETER") time: Long) {
    this[SettingsStore.eqLevelsKey] = levels
    remove(SettingsStore.eqPresetNameKey)
}

fun PreferencesEditor.storeEqPreset(preset: EqPreset) {
    this[SettingsStore.eqPresetNameKey] = preset.name
    this[SettingsStore.eqLevelsKey] = preset.levels
}

fun PreferencesEditor.storeEqEnabled(enabled: Boolean) { this[SettingsStore.eqEnabledKey] = enabled }

fun PreferencesEditor.storeFolderRules(rules: Int) { this[SettingsStore.folderRulesSplitV1Key] = rules != 0 }

fun PreferencesEditor.storeOnlineCovers(enabled: Boolean) { this[SettingsStore.onlineCoversKey] = enabled }

/** Stores the list joined with commas and drops the older set-typed key in the same edit. */
fun PreferencesEditor.storeFolderExcludeExcept(list: List<String>) {
    this[SettingsStore.JOINED_LIST] = list.joinToString(",")
    remove(SettingsStore.OLD_LIST)
}

fun PreferencesEditor.storeEqPresetName(name: String) { this[SettingsStore.eqPresetNameKey] = name }

fun PreferencesEditor.storeFolderIncludeExcept(set: Set<String>) { this[SettingsStore.folderIncludeExceptKey] = set }

fun PreferencesEditor.storeIgnoreMediaButtons(enabled: Boolean) { this[SettingsStore.ignoreMediaButtonsKey] = enabled }

fun PreferencesEditor.storeReplayGain(enabled: Boolean) { this[SettingsStore.replayGainKey] = enabled }

fun PreferencesEditor.storeBitPerfectUsb(enabled: Boolean) { this[SettingsStore.bitPerfectUsbKey] = enabled }

/** Stores all folder settings at once and marks them as kept in the split form. */
fun PreferencesEditor.storeFolderRulesSplit(rules: FolderRules) {
    this[SettingsStore.folderIncludePathsKey] = rules.includePaths
    this[SettingsStore.folderIncludeExceptKey] = rules.includeExcept
    storeFolderExcludeExcept(rules.excludeExcept)
    this[SettingsStore.folderIncludeModeKey] = rules.includeMode
    this[SettingsStore.folderRulesSplitV1Key] = true
}

/** Records the version whose notification is shown, so it is not announced twice. */
fun PreferencesEditor.showUpdateNotification(update: UpdateInfo) {
    this[SettingsStore.updateDismissedKey] = update.versionCode
}

fun PreferencesEditor.storeUpdateNotified(notified: Boolean) { this[SettingsStore.updateNotifiedKey] = notified }

fun PreferencesEditor.storeUpdateManifest(manifest: String) { this[SettingsStore.updateManifestKey] = manifest }

/**
 * Work before the ReplayGain switch is stored: turning it on needs the gains from the tag index,
 * so the stored tags are read once here (on the caller's IO dispatcher) to fail early when the
 * index cannot be read.
 */
suspend fun SettingsStore.prepareReplayGain(enabled: Boolean) {
    if (enabled) dev.bones.player.BonesApp.database?.trackTagDao()?.getAll()
}

/**
 * True while the one-time cleanup of stored tags has not run and there are tags: they were
 * written before the folder rules moved, so the caller deletes them; resetUpdateState then
 * marks the cleanup as done.
 */
suspend fun SettingsStore.isOutdated(tags: Set<*>): Boolean {
    if (tags.isEmpty()) return false
    val p = SettingsDataStore.of(context).data.first()
    return p[SettingsStore.folderRulesRoomCleanupKey] != true
}
