package app

import android.app.Activity
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.LifecycleCameraController
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.firebase.iid.FirebaseInstanceIdReceiver
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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

    /** The libraries' entry points that the system starts for the app's jobs: WorkManager's reschedule
     *  receiver, which it turns on while the app has work waiting (the time sync), so the work is
     *  scheduled again after a restart; Firebase Messaging's receiver, to which Play services hands a
     *  push message as the c2dm broadcast (on to FcmListenerService); Play Core's dialog activity, which
     *  the review flow (launchReviewFlow) starts. */
    @Test
    fun theLibrariesEntryPointsThatJobsNeedAreRegistered() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        fun receivers(action: String) = context.packageManager
            .queryBroadcastReceivers(Intent(action).setPackage(context.packageName), PackageManager.MATCH_DISABLED_COMPONENTS)
            .map { it.activityInfo.name }
        assertEquals(listOf(RescheduleReceiver::class.java.name), receivers(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(listOf(FirebaseInstanceIdReceiver::class.java.name), receivers("com.google.android.c2dm.intent.RECEIVE"))
        assertNotNull(context.packageManager.resolveActivity(Intent(context, PlayCoreDialogWrapperActivity::class.java), 0))
    }

    /** The screens' haptics (the message screen, the device status screen, About us) call Vibrator.vibrate,
     *  which the system refuses (SecurityException) to an app whose manifest does not ask for VIBRATE. */
    @Test
    fun theHapticsPermissionIsRequested() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val requested = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        assertTrue(android.Manifest.permission.VIBRATE in requested)
    }

    /** Play services' check, which Firebase Analytics makes as it starts, reads the library version from
     *  the manifest and throws where it is missing ("Data collection startup failed"). */
    @Test
    fun playServicesCheckFindsItsVersionInTheManifest() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context)
    }

    /** The QR scan's analyzer asks ML Kit for its barcode scanner: ML Kit's start-up provider, started as
     *  the system starts it, sets ML Kit up with the registrars its discovery service lists. */
    @Test
    fun qrScansBarcodeScannerIsMadeByMlKitsStartUp() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        try {
            context.contentResolver.acquireContentProviderClient("${context.packageName}.mlkitinitprovider")?.close()
            BarcodeScanning.getClient(BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build())
        } finally {
            MlKitContext::class.java.declaredFields.first { it.type == MlKitContext::class.java }
                .apply { isAccessible = true }.set(null, null)
        }
    }

    /** The QR scan's camera controller finds CameraX's Camera2 set-up through the manifest. */
    @Test
    fun qrScansCameraControllerFindsCameraXsSetUp() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        try {
            val started = LifecycleCameraController(context).initializationFuture
            val end = System.currentTimeMillis() + 60_000
            while (!started.isDone && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
            started.get(1, TimeUnit.SECONDS)
        } finally {
            ProcessCameraProvider.shutdown().get(60, TimeUnit.SECONDS)
        }
    }
}
