/*
 * Keeps the app's persisted settings: companion keys name each stored entry, init builds one
 * observable flow per setting from the shared data store, and suspend setters write one value
 * each. Every setter gets the store through SettingsDataStore.of(context) and hands g02.m a block
 * that calls a store method on the receiver. A few setters do more than write. The replay gain
 * setter runs preparation on the IO dispatcher first, the update notification setter shows a
 * notification after writing, and setUpdateNotified does its write, rescheduling and cancel under
 * a mutex shared by every instance.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * No store handle is cached, so context is read again on every write and for every flow built in
 * init.
 */
class SettingsStore(val context: Context) {
    companion object {
        val updateChecksKey = en3<Boolean>("update_checks")
        val updateAttemptKey = en3<Long>("update_attempt")
        val updateCheckedKey = en3<Long>("update_checked")
        val updateManifestKey = en3<String>("update_manifest")
        val updateDismissedKey = en3<Long>("update_dismissed")
        val updateNotifiedKey = en3<Boolean>("update_notified")
        val bitPerfectUsbKey = en3<Boolean>("bit_perfect_usb")
        val crossfadeMsKey = en3<Long>("crossfade_ms")
        val eqEnabledKey = en3<Boolean>("eq_enabled")
        val eqPresetNameKey = en3<String>("eq_preset_name")
        val eqLevelsKey = en3<ByteArray>("eq_levels")
        val folderIncludePathsKey = en3<Set<String>>("folder_include_paths")
        val folderIncludeExceptKey = en3<Set<String>>("folder_include_except")
        /**
         * Typed as String while folderIncludeExceptKey holds a Set<String>; JOINED_LIST below
         * refers to this same object.
         */
        val folderExcludeExceptKey = en3<String>("folder_exclude_except")
        val folderRulesRoomCleanupKey = en3<Boolean>("folder_rules_room_cleanup")
        val folderRulesSplitV1Key = en3<Boolean>("folder_rules_split_v1")
        val replayGainKey = en3<Boolean>("replay_gain")
        val ignoreMediaButtonsKey = en3<Boolean>("ignore_media_buttons")
        val onlineCoversKey = en3<Boolean>("online_covers")
        val folderIncludeModeKey = en3<Int>("folder_include_mode")
        /**
         * Lives in the companion, so one lock is shared by all SettingsStore instances; in the
         * code here only setUpdateNotified takes it.
         */
        val settingsMutex = Mutex()
        @JvmField val PLAYBACK_MODE = en3<String>("playback_mode")
        @JvmField val SHUFFLE_MODE = en3<String>("shuffle_mode")
        @JvmField val REPEAT_MODE = en3<String>("repeat_mode")
        /**
         * Same key object as folderExcludeExceptKey, not a second entry, so reads and writes
         * through either name reach one value.
         */
        @JvmField val JOINED_LIST = folderExcludeExceptKey
        @JvmField val OLD_LIST = en3<Set<String>>("folder_exclude_paths")
    }

    /**
     * The fields typed Flow<Any?> are the ones wrapped by hr3.j in init; the MappedFlow and
     * SettingsMappedFlow fields hold unwrapped objects.
     */
    val updateChecksFlow: Flow<Any?>
    val updateCheckedFlow: Flow<Any?>
    val updateManifestFlow: Flow<Any?>
    val crossfadeMsFlow: MappedFlow
    val eqEnabledFlow: MappedFlow
    val eqPresetNameFlow: MappedFlow
    val eqLevelsFlow: MappedFlow
    val replayGainFlow: MappedFlow
    val folderRulesFlow: Flow<Any?>
    val onlineCoversFlow: Flow<Any?>
    val folderIncludeModeFlow: SettingsMappedFlow
    val ignoreMediaButtonsFlow: MappedFlow
    val bitPerfectUsbFlow: Flow<Any?>

    init {
        // Each flow fetches its source from SettingsDataStore.of(context); the as cn3 cast throws
        // ClassCastException if that object is of another type, which fails construction.
        updateChecksFlow = hr3.j(MappedFlow((SettingsDataStore.of(context) as cn3).a.b(), 6.toByte()))
        // Built on updateChecksFlow rather than on the store directly, so it sees only what that
        // wrapped flow emits.
        updateCheckedFlow = hr3.j(MappedFlow(updateChecksFlow, 7.toByte()))
        updateManifestFlow = hr3.j(MappedFlow((SettingsDataStore.of(context) as cn3).a.b(), 8.toByte()))
        crossfadeMsFlow = MappedFlow((SettingsDataStore.of(context) as cn3).a.b(), 9.toByte())
        eqEnabledFlow = MappedFlow((SettingsDataStore.of(context) as cn3).a.b(), 10.toByte())
        eqPresetNameFlow = MappedFlow((SettingsDataStore.of(context) as cn3).a.b(), 11.toByte())
        eqLevelsFlow = MappedFlow((SettingsDataStore.of(context) as cn3).a.b(), 12.toByte())
        replayGainFlow = MappedFlow((SettingsDataStore.of(context) as cn3).a.b(), 13.toByte())
        // Both SettingsMappedFlow instances also receive this store while init is still running,
        // when the fields assigned after them are still unset.
        folderRulesFlow = hr3.j(SettingsMappedFlow((SettingsDataStore.of(context) as cn3).a.b(), this, 1.toByte()))
        onlineCoversFlow = hr3.j(MappedFlow((SettingsDataStore.of(context) as cn3).a.b(), 3.toByte()))
        folderIncludeModeFlow = SettingsMappedFlow((SettingsDataStore.of(context) as cn3).a.b(), this, 0.toByte())
        ignoreMediaButtonsFlow = MappedFlow((SettingsDataStore.of(context) as cn3).a.b(), 4.toByte())
        bitPerfectUsbFlow = hr3.j(MappedFlow((SettingsDataStore.of(context) as cn3).a.b(), 5.toByte()))
    }

    /**
     * Writes ms without checking it; setCrossfadeStep is the variant that limits values to the
     * fade steps.
     */
    suspend fun setCrossfadeMs(ms: Long) {
        g02.m(SettingsDataStore.of(context)) {
            storeCrossfadeMs(ms)
        }
    }

    suspend fun resetUpdateState() {
        g02.m(SettingsDataStore.of(context)) {
            clearUpdateState()
        }
    }

    suspend fun setUpdateCheckTime(time: Long) {
        g02.m(SettingsDataStore.of(context)) {
            storeUpdateCheckTime(time)
        }
    }

    // Returns the value produced while the edit was applied.
    suspend fun setFolderIncludePaths(paths: Set<String>): Any? {
        // Stays null if the block passed to g02.m is never run.
        var result: Any? = null
        g02.m(SettingsDataStore.of(context)) {
            result = storeFolderIncludePaths(paths)
        }
        return result
    }

    suspend fun setUpdateAttemptTime(time: Long) {
        g02.m(SettingsDataStore.of(context)) {
            storeUpdateAttemptTime(time)
        }
    }

    suspend fun setEqLevels(levels: ByteArray, time: Long) {
        g02.m(SettingsDataStore.of(context)) {
            storeEqLevels(levels, time)
        }
    }

    suspend fun setEqPreset(preset: EqPreset) {
        g02.m(SettingsDataStore.of(context)) {
            storeEqPreset(preset)
        }
    }

    suspend fun setEqEnabled(enabled: Boolean) {
        g02.m(SettingsDataStore.of(context)) {
            storeEqEnabled(enabled)
        }
    }

    suspend fun setCrossfadeStep(ms: Int) {
        // Fails with IllegalArgumentException before anything is written when ms is not in
        // CrossfadeController.FADE_STEPS_MS, so a rejected value never reaches the store.
        require(ms in CrossfadeController.FADE_STEPS_MS)
        g02.m(SettingsDataStore.of(context)) {
            // Widened to Long so both crossfade setters pass the same type to storeCrossfadeMs.
            storeCrossfadeMs(ms.toLong())
        }
    }

    suspend fun setFolderRules(rules: Int) {
        g02.m(SettingsDataStore.of(context)) {
            storeFolderRules(rules)
        }
    }

    suspend fun setOnlineCovers(enabled: Boolean) {
        g02.m(SettingsDataStore.of(context)) {
            storeOnlineCovers(enabled)
        }
    }

    suspend fun setFolderExcludeExcept(list: List<String>) {
        g02.m(SettingsDataStore.of(context)) {
            storeFolderExcludeExcept(list)
        }
    }

    suspend fun setEqPresetName(name: String) {
        g02.m(SettingsDataStore.of(context)) {
            storeEqPresetName(name)
        }
    }

    suspend fun setFolderIncludeExcept(set: Set<String>) {
        g02.m(SettingsDataStore.of(context)) {
            storeFolderIncludeExcept(set)
        }
    }

    suspend fun setIgnoreMediaButtons(enabled: Boolean) {
        g02.m(SettingsDataStore.of(context)) {
            storeIgnoreMediaButtons(enabled)
        }
    }

    suspend fun setReplayGain(enabled: Boolean) {
        // Preparation finishes on the IO dispatcher before the write starts; if it throws, the
        // setting is not stored.
        withContext(Dispatchers.IO) {
            prepareReplayGain(enabled)
        }
        g02.m(SettingsDataStore.of(context)) {
            storeReplayGain(enabled)
        }
    }

    suspend fun setBitPerfectUsb(enabled: Boolean) {
        g02.m(SettingsDataStore.of(context)) {
            storeBitPerfectUsb(enabled)
        }
    }

    suspend fun setFolderRulesSplit(rules: FolderRules) {
        g02.m(SettingsDataStore.of(context)) {
            storeFolderRulesSplit(rules)
        }
    }

    suspend fun postUpdateNotification(update: UpdateInfo) {
        g02.m(SettingsDataStore.of(context)) {
            showUpdateNotification(update)
        }
        // Runs only after the store write returns, so a write that throws shows no notification.
        UpdateNotifier.show(context, update)
    }

    suspend fun setUpdateNotified(notified: Boolean) {
        // Locked before try so that a cancelled lock call, which leaves the mutex unowned, never
        // reaches unlock in finally.
        settingsMutex.lock()
        try {
            g02.m(SettingsDataStore.of(context)) {
                storeUpdateNotified(notified)
            }
            // Receives the same flag after it is stored, while the lock is still held.
            CodecFactory.scheduleUpdateCheck(context, notified)
            // Notification 701 is dropped once update notifications are turned off.
            if (!notified) {
                // getSystemService can return null, in which case nothing is cancelled.
                context.getSystemService(NotificationManager::class.java)?.cancel(701)
            }
        } finally {
            settingsMutex.unlock()
        }
    }

    suspend fun setUpdateManifest(manifest: String) {
        g02.m(SettingsDataStore.of(context)) {
            storeUpdateManifest(manifest)
        }
    }
}
