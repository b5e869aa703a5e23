/*
 * Implements the AppUpdateFeature contract for the Huawei AppGallery store. It reads an
 * update/maintenance JSON file from Firebase Storage and publishes it, paired with a false flag,
 * into an injected MutableStateFlow. It also classifies an update object by version code, checks
 * whether the AppGallery package is installed and opens the store's details page. Injection runs
 * in init, so the state flow is set before any method can use it. The other update and maintenance
 * methods return fixed results.
 */
package sg.zentanix.appstore

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.net.Uri
import com.google.firebase.storage.FirebaseStorage
import common.AppUpdateFeature
import common.MessageHelper
import common.StorageFileReader
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.zip
import sg.zentanix.appstore.di.AppGalleryComponent
import sg.zentanix.model.MaintenanceAppUpdateSubject
import sg.zentanix.model.UpdateMaintenanceObject

class AppGalleryFeatureImpl @Inject constructor(private val context: Context) : AppUpdateFeature {

    private val logTag: String = "AppGalleryInAppUpdateFeatureImpl"

    @Inject
    lateinit var appUpdateNotificationMaintenanceCheckSubject: MutableStateFlow<MaintenanceAppUpdateSubject>

    init {
        // Fills the lateinit state flow; reading it before this runs would throw
        // UninitializedPropertyAccessException.
        AppGalleryComponent.get(context).inject(this)
    }

    companion object Provider : AppUpdateFeature.AppUpdateFeatureBuilder {
        private const val URI_MARKET_DETAILS = "appmarket://details?id="
        private const val APP_GALLERY_PACKAGE_NAME = "com.huawei.appmarket"

        override fun create(context: Context): AppUpdateFeature {
            return AppGalleryFeatureImpl(context)
        }
    }

    override suspend fun checkMaintenanceAppStoreUpdate() {
        // Suspends until the flow completes. Each emitted pair becomes a new
        // MaintenanceAppUpdateSubject in the shared state flow. Because of the zip with a single
        // value, at most one pair arrives.
        checkMaintenanceStoreUpdate()
            .onCompletion { }
            .collectLatest { (updateMaintenanceObject, flag) ->
                appUpdateNotificationMaintenanceCheckSubject.value =
                    MaintenanceAppUpdateSubject(updateMaintenanceObject, flag)
            }
    }

    // Reads the update/maintenance configuration from Firebase Storage and pairs it with a default flag
    private suspend fun checkMaintenanceStoreUpdate(): Flow<Pair<UpdateMaintenanceObject, Boolean>> {
        // The catch drops read errors, so a failed read completes without emitting and the state
        // flow keeps its previous value. The zip ends after the first object because flowOf(false)
        // has one element, and flowOn moves the read onto the IO dispatcher.
        return StorageFileReader.read(
            FirebaseStorage.getInstance("gs://storage-bucket.example")
                .getReference("prod/SPM-ANDROID/updateMaintenance.json")
        )
            .catch { }
            .zip(flowOf(false)) { updateMaintenanceObject, flag -> updateMaintenanceObject to flag }
            .flowOn(Dispatchers.IO)
    }

    override suspend fun isMaintenanceRequired(): Boolean {
        return false
    }

    override fun checkServiceAvailability(
        activity: Activity,
        onErrorDialog: (Dialog) -> Unit,
        onInAppUpdateAvailable: (String) -> Unit,
        onNoInAppUpdateAvailable: () -> Unit
    ) {
        return onNoInAppUpdateAvailable.invoke()
    }

    override fun startUpdateFlowForResult(activity: Activity) {

    }

    override suspend fun startUpdate(activity: Activity) {
        return
    }

    override val displayName: String
        get() = "Huawei Browser"

    override fun checkUpdateType(obj: UpdateMaintenanceObject, commercial: Boolean): Int {
        // For versionCode 120 with nonMandatory null, the result is 53. With nonMandatory [5], it
        // is 54 if SDK_INT (say 30) is at least minOSVersion (say 26), else 59. With nonMandatory
        // [99], it is 53. With versionCode 99 or lower, it is 51.
        return if (obj.versionCode > 99) {
            when {
                obj.versionCode > 99 && obj.nonMandatory.isNullOrEmpty() -> 53
                obj.nonMandatory?.contains(99) != true && obj.versionCode > 99 ->
                    if (Build.VERSION.SDK_INT >= obj.minOSVersion) 54 else 59
                obj.nonMandatory?.contains(99) == true && obj.versionCode > 99 -> 53
                else -> 51
            }
        } else 51
    }

    override fun isSupported(): Boolean = false

    override fun isAppGalleryInstalled(): Boolean = try {
        // The returned info is ignored. Only whether the lookup throws decides the result.
        context.packageManager.getPackageInfo(APP_GALLERY_PACKAGE_NAME, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    override val storeName: String
        get() = "Huawei Browser"

    override fun openAppGalleryDetails(activity: Activity, packageName: String?, requestCode: Int?) {
        try {
            val marketIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(URI_MARKET_DETAILS + packageName)
            ).apply {
                `package` = APP_GALLERY_PACKAGE_NAME
            }
            // run returns Unit, so the elvis branch only runs when requestCode is null, which
            // starts the activity without expecting a result.
            requestCode?.run { activity.startActivityForResult(marketIntent, requestCode) }
                ?: activity.startActivity(marketIntent)
        } catch (e: ActivityNotFoundException) {
            // Reached when no activity can handle the AppGallery-targeted intent. The message is
            // shown through the application context.
            MessageHelper.showMessage("Huawei App Gallery is not installed or disabled!", activity.application)
        }
    }

}
