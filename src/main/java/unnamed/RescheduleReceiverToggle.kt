/*
 * Enables or disables WorkManager's RescheduleReceiver through PackageManagerHelper, or for caseId
 * 0 calls a() on ck1. invoke stores the flag and applies it at once.
 */
package unnamed

import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import androidx.work.impl.utils.PackageManagerHelper

internal class RescheduleReceiverToggle(
    private val context: Context,
    private val caseId: Byte // 0: runs ck1, otherwise enables or disables RescheduleReceiver
) {

    private var enabled = false

    suspend fun invoke(enabled: Boolean) {
        this.enabled = enabled
        PackageManagerHelper.setComponentEnabled(context, RescheduleReceiver::class.java, this.enabled)
    }

    suspend fun run() {
        when (caseId.toInt()) {
            0 -> {
                ck1(context).a()
            }

            else -> {
                // Uses the flag from the latest invoke, or false if invoke was never called.
                PackageManagerHelper.setComponentEnabled(context, RescheduleReceiver::class.java, enabled)
            }
        }
    }
}
