package app

import android.app.Activity
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ManifestComponentsTest {
    /** A component whose class is not built crashes the moment the system starts it. */
    @Test
    fun everyRegisteredComponentIsABuiltClassOfItsKind() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val info = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_ACTIVITIES or PackageManager.GET_SERVICES or
                PackageManager.GET_RECEIVERS or PackageManager.GET_PROVIDERS,
        )
        val wrong = mutableListOf<String>()
        fun check(name: String, kind: Class<*>) {
            val built = try { Class.forName(name) } catch (e: ClassNotFoundException) { null }
            if (built == null || !kind.isAssignableFrom(built)) wrong += name
        }
        info.activities.orEmpty().forEach { check(it.name, Activity::class.java) }
        info.services.orEmpty().forEach { check(it.name, Service::class.java) }
        info.receivers.orEmpty().forEach { check(it.name, BroadcastReceiver::class.java) }
        info.providers.orEmpty().forEach { check(it.name, ContentProvider::class.java) }
        assertEquals(emptyList<String>(), wrong)
    }

    /** WorkManager turns its reschedule receiver on while the app has work waiting (the application's
     *  time sync), so that the work is scheduled again once the phone restarts; it logs and goes on
     *  where the manifest has none. */
    @Test
    fun workManagersRescheduleReceiverHearsTheRestart() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val boot = Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.packageName)
        val receivers = context.packageManager.queryBroadcastReceivers(boot, PackageManager.MATCH_DISABLED_COMPONENTS)
        assertEquals(listOf(RescheduleReceiver::class.java.name), receivers.map { it.activityInfo.name })
    }
}
