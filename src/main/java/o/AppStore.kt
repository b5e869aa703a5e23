package o

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import sg.zentanix.model.UpdateMaintenanceObject

/**
 * The app store feature as the integrity worker sees it: whether an integrity check can run on
 * this device, and the check itself (keys and the expected certificate digest given by the
 * caller; a failed verdict throws).
 */
interface AppStore {
    fun canCheckIntegrity(): Boolean

    /**
     * tutorial: whether the last integrity verdict found this device meeting only basic integrity
     * (not strong), so registration first warns the user.
     */
    fun isDeviceIntegrityCompromised(): Boolean

    suspend fun verifyIntegrity(
        application: Application,
        decryptionKey: String,
        verificationKey: String,
        certificateDigest: String
    )

    /**
     * appstore: the store's update and maintenance check; it publishes the notice that the screens
     * read (APP_UPDATE_NOTIFICATION_MAINTENANCE_SUBJECT).
     */
    suspend fun checkMaintenanceAppStoreUpdate()

    /** [openAppStore], started for a result under [requestCode] when one is given. */
    fun launchStore(activity: Activity, packageName: String, requestCode: Int?) {
        if (requestCode == null) return openAppStore(activity, packageName)
        try {
            activity.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")), requestCode)
        } catch (e: ActivityNotFoundException) {
            activity.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")), requestCode)
        }
    }

    /** The name of the browser this store offers where the phone has none (the no-browser screen's text). */
    val displayName: String

    /** The store's name as its button shows it. */
    val storeName: String

    /** Whether the phone has Huawei's AppGallery, through which the no-browser screen offers a browser. */
    fun isAppGalleryInstalled(): Boolean

    /** home: asks the user for a review in the store's own review flow over [activity]. */
    suspend fun launchReview(activity: Activity)

    /** Whether the store may ask the user for a review now. */
    suspend fun canRequestReview(): Boolean

    /**
     * hosts: the update that a published update configuration asks of this build (the message
     * screen's check once an update is offered): 51 none, 53 optional (this build is in
     * [UpdateMaintenanceObject.nonMandatory], or the list is empty), 54 mandatory, 59 mandatory but
     * this Android is older than the configuration's minOSVersion. Build 99 is this build, as the
     * AppGallery feature's own check reads it.
     */
    fun checkUpdateType(obj: UpdateMaintenanceObject, commercial: Boolean): Int =
        if (obj.versionCode > 99) {
            when {
                obj.nonMandatory.isNullOrEmpty() -> 53
                obj.nonMandatory.contains(99) -> 53
                Build.VERSION.SDK_INT >= obj.minOSVersion -> 54
                else -> 59
            }
        } else 51

    /** Opens the store's page of [packageName]: the store app, or its web page where none is installed. */
    fun openAppStore(activity: Activity, packageName: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
