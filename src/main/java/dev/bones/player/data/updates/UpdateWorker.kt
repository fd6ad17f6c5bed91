/*
 * Runs one update check. It stamps the attempt time and downloads the manifest bytes on the IO
 * dispatcher. It then stamps the check time, parses the manifest and posts a notification only
 * when the parsed version beats the installed version code and the device meets its minimum SDK.
 */
package dev.bones.player.data.updates

import android.content.Context
import android.os.Build
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import unnamed.CoroutineWorker
import unnamed.CodecFactory
import unnamed.RetryResult
import unnamed.SettingsStore
import unnamed.TypedSupplier
import unnamed.WorkResults
import java.util.concurrent.CancellationException

/**
 * The daily "update-check" work (scheduled by CodecFactory.scheduleUpdateCheck): fetches the
 * release manifest, and when it is valid and newer than the installed version, posts the update
 * notification (701). A failed download asks for a retry; an invalid or older manifest ends the
 * run quietly.
 */
class UpdateWorker(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Any {
        val settings = SettingsStore(appContext)
        // Stamped before the download, so a failed attempt is still recorded; the check time at
        // the next step is stamped only after a successful download.
        settings.setUpdateAttemptTime(System.currentTimeMillis())
        val manifest = try {
            // TypedSupplier 24 downloads latest.json with the shared client.
            runInterruptible(Dispatchers.IO) { TypedSupplier(24.toByte()).a() as ByteArray }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return RetryResult()
        }
        settings.setUpdateCheckTime(System.currentTimeMillis())
        // A manifest that does not parse ends the run as a success, so it is not retried.
        val update = CodecFactory.parseUpdateInfo(manifest, false) ?: return WorkResults.success()
        val installed = appContext.packageManager.getPackageInfo(appContext.packageName, 0).longVersionCode
        // Example: manifest version 42 against installed 41 with minSdk 26 posts on SDK 34 but
        // stays silent on SDK 24.
        if (update.versionCode > installed && update.minSdk <= Build.VERSION.SDK_INT) {
            settings.postUpdateNotification(update)
        }
        return WorkResults.success()
    }
}
