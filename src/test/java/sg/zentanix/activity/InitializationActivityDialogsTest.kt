package sg.zentanix.activity

import android.app.NotificationManager
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import java.io.File
import java.nio.file.Files
import sg.zentanix.BackForeGrdAppLifecycleObserver
import sg.zentanix.appstore.GooglePlayFeatureImpl
import sg.zentanix.appstore.GooglePlayFeatureImpl_MembersInjector
import sg.zentanix.model.MaintenanceAppUpdateSubject
import sg.zentanix.model.UpdateMaintenanceObject

/**
 * The launcher's answers to the update and maintenance notice that the app's start-up check
 * publishes (the graph's appUpdateSubject): once the terms are accepted, online, the launcher's view
 * model reads the notice against the installed app (auth.MaintenanceHandler) and the launcher shows
 * the dialog for its code.
 */
@RunWith(RobolectricTestRunner::class)
class InitializationActivityDialogsTest {
    private val app = ApplicationProvider.getApplicationContext<NdiApplication>()

    private fun notice(minOs: Int = 0, versionCode: Int = Int.MAX_VALUE, nonMandatory: List<Int>? = null) =
        UpdateMaintenanceObject(minOs, nonMandatory, versionCode, "99.0", null, null, null, null, null, false, false, false, false, false, false, false, false)

    /** Starts the launcher, accepts the terms online and publishes [notice]; returns the dialog it then shows. */
    private fun launchWith(notice: UpdateMaintenanceObject) = launchWith {
        (app.generatedComponent() as AppComponent).appUpdateSubject.value = MaintenanceAppUpdateSubject(notice, true, false, null)
    }

    private fun launchWith(publish: () -> Unit): Pair<InitializationActivity, DialogFragment> {
        val activity = Robolectric.buildActivity(InitializationActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        (shownDialog(activity)!!.dialog as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        publish()

        val deadline = System.currentTimeMillis() + 60_000
        while (shownDialog(activity)?.tag.let { it == null || it == "TOU_PRIVACY_DIALOG_FRAG_TAG" } &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        return activity to shownDialog(activity)!!
    }

    // A newer version that Play installed and that is not optional (the notice's non-mandatory list
    // leaves the installed one out): the update dialog, whose Update opens the app's store page and
    // closes the launcher.
    @Test
    fun aMandatoryUpdateFromPlayOpensTheStore() {
        @Suppress("DEPRECATION") app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
        val (activity, dialog) = launchWith(notice(nonMandatory = listOf(-1)))
        assertEquals("APP_UPDATE_DIALOG_FRAG_TAG", dialog.tag)

        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("market://details?id=${app.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(activity.isFinishing)
    }

    // An optional update (no non-mandatory list): its Not now lets the start go on to the
    // notifications check, which opens their settings when they are off.
    @Test
    fun anOptionalUpdatesNotNowGoesOnToTheNotificationsCheck() {
        @Suppress("DEPRECATION") app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val (activity, dialog) = launchWith(notice())
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val deadline = System.currentTimeMillis() + 30_000
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    // A notice that asks for a newer Android than the device's: the unsupported-device dialog.
    @Test
    fun aNoticeForANewerAndroidShowsTheUnsupportedDevice() {
        assertEquals("NOT_COMPATIBLE_OS_FRAG_TAG", launchWith(notice(minOs = 99)).second.tag)
    }

    // A newer version while the app was not installed by Play: the app-not-in-store dialog.
    @Test
    fun aNewerVersionOutsidePlayShowsTheAppNotInStore() {
        assertEquals("APP_NOT_IN_STORE_DIALOG_FRAG_TAG", launchWith(notice()).second.tag)
    }

    // The start-up check itself: as the app comes to the foreground, the store feature reads the
    // notice file (in the storage stand-in's folder) and Play's answer (its fake update manager) and
    // publishes them; the launcher shows the update dialog. The foreground hook then stops at its
    // hidden lookup, as the code does.
    @Test
    fun theStoreCheckOnForegroundPublishesTheNotice() = storeCheckShowsTheUpdate("\"99.0\"")

    // A notice whose version name is null (the model allows it) is read like any other.
    @Test
    fun aNoticeWithANullVersionNameIsRead() = storeCheckShowsTheUpdate("null")

    private fun storeCheckShowsTheUpdate(versionName: String) {
        @Suppress("DEPRECATION") app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
        val dir = Files.createTempDirectory("storage").toFile()
        File(dir, "storage-bucket.example/prod/SPM-ANDROID/updateMaintenance.json").apply { parentFile!!.mkdirs() }
            .writeText("""{"minOSVersion":0,"versionCode":${Int.MAX_VALUE},"versionName":$versionName}""")
        System.setProperty("firebase.storage.dir", dir.path)
        val graph = app.generatedComponent() as AppComponent
        val play = FakeAppUpdateManager(app).apply { setUpdateAvailable(Int.MAX_VALUE, AppUpdateType.IMMEDIATE) }
        GooglePlayFeatureImpl_MembersInjector.injectAppUpdateManager(graph.appStore as GooglePlayFeatureImpl, play)
        try {
            val dialog = launchWith { runCatching { graph.lifecycleObserver.onEnterForeground() } }.second
            assertEquals("APP_UPDATE_DIALOG_FRAG_TAG", dialog.tag)
            assertEquals(true, graph.appUpdateSubject.value!!.updateState)
        } finally {
            System.clearProperty("firebase.storage.dir")
            BackForeGrdAppLifecycleObserver.reset()
            dir.deleteRecursively()
        }
    }

    private fun shownDialog(activity: InitializationActivity): DialogFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstOrNull { it.dialog?.isShowing == true }
}
