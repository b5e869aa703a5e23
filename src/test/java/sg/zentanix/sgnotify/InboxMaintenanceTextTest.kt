package sg.zentanix.sgnotify

import androidx.test.core.app.ApplicationProvider
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.sgnotify.model.InboxErrorResponseObject
import sg.zentanix.sgnotify.utility.InboxUtil

@RunWith(RobolectricTestRunner::class)
class InboxMaintenanceTextTest {
    // A 503 answer's window is shown as day and time in the device's zone.
    @Test
    fun maintenanceWindowIsShownAsDaysAndTimes() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"))
        val window = InboxErrorResponseObject(503, "MAINTENANCE", 1_700_000_000_000L, 1_700_007_200_000L)
        assertEquals("Inbox services will be unavailable from Tuesday, 14 Nov, 10:13 PM GMT to Wednesday, 15 Nov, 12:13 AM GMT.",
            InboxUtil.getMaintenanceText(ApplicationProvider.getApplicationContext(), window))
    }
}
