/*
 * Assembles a SyncedClock from two intern values, one QueueFileLogStore$1 clock, a store made by
 * asFunction over shared preferences, and a newWeakInterner, then hands them to strong and wraps
 * the result with find.
 */
package auth

import android.content.Context
import o.`AutoCrashlyticsReportEncoder$CrashlyticsReportSessionApplicationOrganizationEncoder`
import o.`QueueFileLogStore$1`
import o.asFunction
import o.find
import o.intern
import o.newStrongInterner
import o.newWeakInterner
import o.orderColumnsBy
import o.orderRowsBy
import o.strong
import sg.zentanix.viewModel.PreOnboardingViewModel

/**
 * Builds a [SyncedClock] whose state is kept in the kronos shared preferences.
 */
object SyncedClockFactory {
    @JvmStatic
    fun defaultBuilder(
        context: Context,
        listener: orderRowsBy,
        list: List<orderColumnsBy>
    ): SyncedClock {
        val defaultOfflineSyncTerminationDelayMs = intern.cancel()
        val encode = intern.INotificationSideChannel()
        // This one clock instance goes to newWeakInterner, PreOnboardingViewModel.cancelAll,
        // strong and find, so they all work with the same object.
        val clock: orderColumnsBy = `QueueFileLogStore$1`()
        // MODE_PRIVATE keeps the file private to this app; a different name would open a separate
        // preferences file.
        val caches = context.getSharedPreferences("com.lyft.kronos.shared_preferences", Context.MODE_PRIVATE)
        val valueOfByFilters: newStrongInterner = asFunction(caches)
        val kronosTag = newWeakInterner(
            clock,
            `AutoCrashlyticsReportEncoder$CrashlyticsReportSessionApplicationOrganizationEncoder`(),
            `QueueFileLogStore$1`.INotificationSideChannel()
        )
        val duration = PreOnboardingViewModel.cancelAll(valueOfByFilters, clock)
        val syncer = strong(kronosTag, clock, duration, listener, list, defaultOfflineSyncTerminationDelayMs, 600000L, 600000L, encode)
        // The cast throws ClassCastException if find returns an object that does not implement
        // SyncedClock.
        return find(syncer, clock) as SyncedClock
    }
}
