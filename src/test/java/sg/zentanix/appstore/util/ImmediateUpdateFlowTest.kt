package sg.zentanix.appstore.util

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.ktx.requestUpdateFlow
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImmediateUpdateFlowTest {
    private val store = FakeAppUpdateManager(ApplicationProvider.getApplicationContext<Context>())

    private fun decision(): Pair<Boolean, com.google.android.play.core.appupdate.AppUpdateInfo?> {
        // The store answers through the main looper, which this thread runs while it waits.
        val result = kotlinx.coroutines.GlobalScope.async(Dispatchers.IO) {
            ImmediateUpdateFlow(store.requestUpdateFlow().take(1), store, GooglePlayAppUpdateMaintenanceUtil).first()
        }
        val deadline = System.currentTimeMillis() + 60_000
        while (!result.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return runBlocking { result.await() }
    }

    @After
    fun forgetTheKeptUpdate() {
        GooglePlayAppUpdateMaintenanceUtil.appUpdateInfo = null
    }

    @Test
    fun anAllowedImmediateUpdateIsTakenAndKept() {
        store.setUpdateAvailable(200, AppUpdateType.IMMEDIATE)

        val (update, info) = decision()

        assertEquals(true, update)
        assertEquals(200, GooglePlayAppUpdateMaintenanceUtil.appUpdateInfo!!.availableVersionCode())
        assertEquals(200, info!!.availableVersionCode())
    }

    @Test
    fun anUpdateThatOnlyAllowsFlexibleIsNotForced() {
        store.setUpdateAvailable(200, AppUpdateType.FLEXIBLE)
        assertEquals(false to null, decision())
    }

    @Test
    fun noUpdateWithoutAnyVersionCodeCountsAsUpToDate() {
        store.setUpdateNotAvailable()
        val (update, info) = decision()
        assertEquals(true, update)
        assertNull(info)
    }
}
