/*
 * Maps each AppUpdateResult from a source flow to a pair saying whether to proceed, plus the
 * update info when there is some. On each emission it fetches fresh AppUpdateInfo from the
 * manager, chooses the pair from the result type, and forwards it downstream.
 */
package sg.zentanix.appstore.util

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.requestAppUpdateInfo
import kotlinx.coroutines.flow.FlowCollector

internal class ImmediateUpdateCollector(
    private val collector: FlowCollector<Pair<Boolean, AppUpdateInfo?>>,
    private val appUpdateManager: AppUpdateManager,
    private val util: GooglePlayAppUpdateMaintenanceUtil
) : FlowCollector<AppUpdateResult> {
    /**
     * Available gives (true, info) only when immediate updates are allowed. NotAvailable gives
     * (true, null) only when the available version code is 0. Every other case gives (false,
     * null).
     */
    override suspend fun emit(appUpdateResult: AppUpdateResult) {
        appUpdateManager.requestAppUpdateInfo().run {
            val b1 = arrayOf<Any>("FLOW APP UPDATER", "update availability = " + this.updateAvailability())
            val b2 = arrayOf<Any>("FLOW APP UPDATER", "Immediate allowed = " + this.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
            val b3 = arrayOf<Any>("FLOW APP UPDATER", "available version code = " + this.availableVersionCode())
            val b4 = arrayOf<Any>("FLOW APP UPDATER", "current version code = 159")
            val c = appUpdateResult.let {
                when (it) {
                    is AppUpdateResult.Available ->
                        when (this.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            true -> {
                                val updatePair = Pair(true, this)
                                // Stored so that later code can start the immediate update with
                                // this same info.
                                GooglePlayAppUpdateMaintenanceUtil.appUpdateInfo = this
                                updatePair
                            }
                            else -> Pair(false, null)
                        }
                    is AppUpdateResult.NotAvailable ->
                        when (this.availableVersionCode()) {
                            // Example: NotAvailable with availableVersionCode 0 yields (true,
                            // null), while a code of 5 yields (false, null).
                            0 -> Pair(true, null)
                            else -> Pair(false, null)
                        }
                    else -> Pair(false, null)
                }
            }
            // Exactly one pair is emitted per source result, after the fresh info request
            // completes.
            collector.emit(c)
        }
    }
}
