/*
 * Prepares the family-member management list. It maps the database's live member list into items
 * that carry a position, a first-or-last flag, the list size and a relative-age caption, and it
 * exposes fixed header and footer rows. refreshMemberCount checks a member's stored count on the
 * IO dispatcher and posts -2 when none is found. The nested AppInfo class reads package details
 * through the PackageManager under its own lock and keeps any nonzero or non-null result for later
 * calls, while its companion derives a sender id from Firebase options.
 */
package sg.zentanix.viewModel

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.util.PlatformVersion
import com.google.firebase.FirebaseApp
import common.ElapsedTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sg.zentanix.sp.R
import sg.zentanix.db.SafeEntryDB
import sg.zentanix.model.SafeEntryFamilyMember
import sg.zentanix.model.SafeEntryManageFamilyListFooter
import sg.zentanix.model.SafeEntryManageFamilyListHeader
import app.NdiApplication

class CheckInManageMembersFragmentViewModel @Inject constructor(private val app: NdiApplication, private val safeEntryDb: SafeEntryDB) : BasePermissionAndroidViewModel(app) {

    /**
     * Starts at 0; within this class only refreshMemberCount writes it, posting -2 from a
     * background thread, so observers see the change asynchronously.
     */
    val memberCount = MutableLiveData(0)

    /**
     * Each DAO emission passes through setPositions before observers get it, and the items are
     * mutated in place, so observers receive the same list instance the DAO emitted; a null list
     * passes through as null.
     */
    private val members: LiveData<List<SafeEntryFamilyMember>?> =
        Transformations.map(safeEntryDb.safeEntryDao().familyMembers())
        {
            it.setPositions()
        }

    fun getMembers(): LiveData<List<SafeEntryFamilyMember>?> {
        return members
    }

    /**
     * Built on first access and reused afterwards, so every getHeader call returns the same
     * instance.
     */
    private val header: SafeEntryManageFamilyListHeader by lazy {
        SafeEntryManageFamilyListHeader("Your family members", "You can check in on behalf of these members.")
    }

    fun getHeader(): SafeEntryManageFamilyListHeader {
        return header
    }

    private val footer: SafeEntryManageFamilyListFooter by lazy {
        SafeEntryManageFamilyListFooter(R.drawable.gray_person, "Add another family member")
    }

    fun getFooter(): SafeEntryManageFamilyListFooter {
        return footer
    }

    fun refreshMemberCount(member: SafeEntryFamilyMember) {
        viewModelScope.launch(Dispatchers.IO) {
            // A count of zero or less posts -2, while a positive count leaves memberCount
            // untouched, so nothing is signalled when the member exists.
            if (safeEntryDb.familyMemberDao().countFor(member) <= 0) {
                memberCount.postValue(-2)
            }
        }
    }

    private fun List<SafeEntryFamilyMember>?.setPositions(): List<SafeEntryFamilyMember>? {
        // Read once so that every member in one pass is aged against the same instant.
        val c = app.networkTimeMillis()
        if (this != null) {
            for ((i, s) in this.withIndex()) {
                s.position = i
                val first = i == 0
                val last = i == this.size - 1
                // One flag covers both ends: with three members, indices 0 and 2 get true and
                // index 1 gets false, and a single member is both first and last.
                s.setFirstLast(first || last)
                s.listSize = this.size
                // A null result leaves text null, so partialNricDate is cleared for that member.
                val age = ElapsedTime.between(s.modifiedDate, c)
                // Members whose age is not in minutes, hours or days get no date text
                val text = age?.let { (amount, unit) ->
                    when (unit) {
                        // Zero minutes shows "Just now", while 5 minutes uses the plural resource
                        // with 5 as both the quantity and the format argument.
                        TimeUnit.MINUTES ->
                            if (amount > 0) app.resources.getQuantityString(R.plurals.member_date_minutes, amount, amount)
                            else "Just now"
                        TimeUnit.HOURS -> app.resources.getQuantityString(R.plurals.member_date_hours, amount, amount)
                        TimeUnit.DAYS -> app.resources.getQuantityString(R.plurals.member_date_days, amount, amount)
                        else -> null
                    }
                }
                // Overwritten on every emission, so a member whose age falls outside minutes,
                // hours or days loses any earlier caption.
                s.partialNricDate = text?.let { app.getString(R.string.nric_and_date_format, s.partialNric, it) }
            }
        }
        return this
    }

    /**
     * All caches are guarded by synchronized(this), and the lock is re-entrant, so a getter can
     * call loadVersion while it already holds the monitor.
     */
    class AppInfo(private val context: Context) {

        /**
         * Holds the messagingType result rather than a version code; 0 means the type is not
         * resolved yet.
         */
        private var versionCodeCache = 0

        private var versionStringCache: String? = null

        private var versionNameCache: String? = null

        private var playServicesVersion = 0

        companion object {
            @JvmStatic
            fun senderId(app: FirebaseApp): String? {
                val firebaseOptions = app.options
                if (firebaseOptions.gcmSenderId != null) {
                    return firebaseOptions.gcmSenderId
                }
                val appId = firebaseOptions.applicationId
                // An explicit gcmSenderId wins; otherwise an app id without the "1:" prefix is
                // returned whole as the sender id.
                if (!appId.startsWith("1:")) {
                    return appId
                }

                // Converts the appId to the senderId.
                val pieces = appId.split(":".toRegex()).toTypedArray()
                if (pieces.size < 2) {
                    return null
                }
                // For an id shaped like "1:1234:android:abc", the second colon field is returned,
                // which here is "1234".
                val gcmSenderId = pieces[1]
                // The id "1:" splits into "1" and an empty string, so it ends here with null.
                return if (gcmSenderId.isEmpty()) {
                    null
                } else gcmSenderId
            }
        }

        private fun packageInfo(name: String): PackageInfo? {
            var pi: PackageInfo? = null
            try {
                // Flags of 0 request no extra data, and a missing package only logs a warning and
                // yields null.
                pi = context.packageManager.getPackageInfo(name, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("FirebaseMessaging", "Failed to find package " + e.toString())
            }
            return pi
        }

        private fun loadVersion() {
            synchronized(this) {
                // If the lookup fails, both caches stay null, so the next getter call tries again.
                val pi = packageInfo(context.packageName) ?: return

                // versionString holds the numeric versionCode as text, while versionName holds the
                // display name.
                versionStringCache = pi.versionCode.toString()
                versionNameCache = pi.versionName
            }
        }

        val versionString: String?
            get() {
                synchronized(this) {
                    if (versionStringCache == null) {
                        loadVersion()
                    }
                    return versionStringCache
                }
            }

        val versionName: String?
            get() {
                synchronized(this) {
                    if (versionNameCache == null) {
                        loadVersion()
                    }
                    return versionNameCache
                }
            }

        val packageManagerFlavorText: Int
            get() {
                synchronized(this) {
                    // A result of 0, meaning the Play services package was not found, is not
                    // cached, so later calls query the package again.
                    if (playServicesVersion == 0) {
                        val pi = packageInfo("com.google.android.gms")
                        if (pi != null) {
                            playServicesVersion = pi.versionCode
                        }
                    }
                    return playServicesVersion
                }
            }

        // 0 without Play services permission, 1 for the register service, 2 for the token request receiver
        fun messagingType(): Int {
            synchronized(this) {
                // Only nonzero types are stored, so a permission failure returns 0 without caching
                // and the check runs again on the next call.
                if (versionCodeCache == 0) {
                    val pm = context.packageManager
                    if (pm.checkPermission(
                                    "com.google.android.c2dm.permission.SEND", "com.google.android.gms")
                            == PackageManager.PERMISSION_DENIED) {
                        Log.e(
                                "FirebaseMessaging",
                                "Google Play services missing or without correct permission.")
                        return 0
                    }

                    // Before Android O, a service in the Play services package that handles
                    // REGISTER selects type 1; on O and later this check is skipped.
                    if (!PlatformVersion.isAtLeastO()) {
                        val remoteIntent =
                                Intent("com.google.android.c2dm.intent.REGISTER")
                        remoteIntent.setPackage("com.google.android.gms")
                        val remoteReceivers = pm.queryIntentServices(remoteIntent, 0)
                        if (remoteReceivers != null && remoteReceivers.size > 0) {
                            versionCodeCache = 1
                            return 1
                        }
                    }
                    val analyticsIntent =
                            Intent("com.google.iid.TOKEN_REQUEST")
                    analyticsIntent.setPackage("com.google.android.gms")
                    val analyticsReceivers = pm.queryBroadcastReceivers(analyticsIntent, 0)
                    if (analyticsReceivers != null && analyticsReceivers.size > 0) {
                        versionCodeCache = 2
                        return 2
                    }
                    Log.w(
                            "FirebaseMessaging",
                            "Failed to resolve IID implementation package, falling back")
                    // When no receiver resolves, the type falls back by platform: 2 on O and
                    // later, and 1 before.
                    if (PlatformVersion.isAtLeastO()) {
                        versionCodeCache = 2
                        return 2
                    }
                    versionCodeCache = 1
                    return 1
                }
                return versionCodeCache
            }
        }
    }
}
