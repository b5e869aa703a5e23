/*
 * Turns a flow of AppUpdateResult into a flow of immediate-update decisions. It collects the
 * source through an ImmediateUpdateCollector, which forwards each mapped pair to the downstream
 * collector.
 */
package sg.zentanix.appstore.util

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.ktx.AppUpdateResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ImmediateUpdateFlow(
    private val sourceFlow: Flow<AppUpdateResult>,
    private val appUpdateManager: AppUpdateManager,
    private val util: GooglePlayAppUpdateMaintenanceUtil
) : Flow<Pair<Boolean, AppUpdateInfo?>> {
    /**
     * Cold flow: each collect call starts a new collection of sourceFlow.
     */
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, AppUpdateInfo?>>) {
        sourceFlow.collect(
            ImmediateUpdateCollector(
                collector,
                appUpdateManager,
                util
            )
        )
    }
}
