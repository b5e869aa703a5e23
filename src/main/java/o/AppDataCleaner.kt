/*
 * Resets the app's stored user state and names helper for a set of strings. clearAppData works in
 * a fixed order: it wipes keys from the shared editor, hands the application to a reset method
 * found by reflection, and clears a cache map. It then wipes the user editor taken from the
 * repository and rewrites its lock settings. Last it emits 0, cancels the tagged work, calls each
 * pending entry and notifies the application. normalizeNames maps each string to a shortened
 * dotted name and collects the results in a set.
 */
package o

import android.app.Application
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import sg.zentanix.viewModel.HomeFragmentViewModel

/**
 * Holds no state; both methods work only on their arguments and on static members of other types.
 */
object AppDataCleaner {

    /**
     * Returns true only when every step runs without an Exception. An Exception from any step is
     * logged and turned into false, and the steps after it are skipped.
     */
    @JvmStatic
    fun clearAppData(
        ndiApplicationContext: Application,
        userLocalRepository: Any,
        sharedPreferencesEditor: SharedPreferences.Editor,
        mutableStateFlow: MutableStateFlow<Int?>?,
        notificationManager: shouldShowIcon,
        pendingUserLiveData: Array<constrain>?
    ): Boolean {
        return try {
            // SharedPreferences.Editor.apply() updates memory at once and writes to disk in the
            // background, so the keys read as gone straight after this block.
            sharedPreferencesEditor.apply {
                remove("VIDEO_PLAYED")
                remove("NEW_FEATURE_MYINFO")
                remove("INBOX_WELCOME_MESSAGE_ADDED")
                remove("MYINFO_WAS_SETUP")
                remove("NEW_FEATURE_MYINFO")
                remove("MYINFO_HEADER_INFO_DISMISSED")
                remove("FIRST_TIME_AUTHENTICATION_DONE")
                remove("E_SERVICE_EXPLAINER_NEW_FEATURE")
                remove("DO_NOT_SHOW_E_SERVICE_REDIRECT")
                remove("APP_LOCKED")
                remove("RATE_REVIEW_REJECTED_REVIEWED")
                remove("AUTH_SUCCESS_COUNT")
                remove("APP_LAST_USED_INFO")
                remove("NDI_USED_EASTER_EGG")
                remove("FEATURE_CALLOUT_MESSAGE")
                remove("FEATURE_CALLOUT_COLOR")
                remove("FEATURE_CALLOUT_IMAGE_PATH")
                remove("SAFE_ENTRY_WELCOME")
                remove("DOC_SIGN_CERT_REMOVED")
                remove("SHARE_APP_HAS_SHOWN_AFTER_LOGIN")
                apply()
            }

            // Resolve the holder class and hand the application to its reset method
            val initGraph = populateThreadsList.INotificationSideChannel(
                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 43466).toChar(),
                TextUtils.indexOf("", "") + 16,
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 19
            ) as Class<*>
            // getField(...).get(null) reads a static field, so the reset method is invoked on that
            // shared instance rather than on a new one.
            initGraph.getField("asBinder").get(null).also { ndiApp ->
                val needReset = arrayOf<Any?>(ndiApplicationContext)
                // A Throwable cause that is not an Exception is rethrown here and escapes the
                // outer catch instead of becoming a false result.
                try {
                    (populateThreadsList.INotificationSideChannel(
                        (43466 - TextUtils.getOffsetAfter("", 0)).toChar(),
                        16 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        19 - (KeyEvent.getMaxKeyCode() shr 16)
                    ) as Class<*>).getMethod("INotificationSideChannel\$Default", Application::class.java)
                        .invoke(ndiApp, *needReset)
                } catch (e: Throwable) {
                    // Surface the real failure instead of the reflection wrapper
                    throw e.cause ?: e
                }
            }

            (loadInstallerPackageName.Cache.INotificationSideChannel() as HashMap<*, *>).clear()

            // Obtain the user preferences editor from the repository
            val userEditor = try {
                // The sign of this result picks 1, 0 or -1 as the first argument of the class
                // lookup.
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                (populateThreadsList.INotificationSideChannel(
                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 86,
                    21 - Gravity.getAbsoluteGravity(0, 0)
                ) as Class<*>).getMethod("INotificationSideChannel")
                    .invoke(userLocalRepository) as SharedPreferences.Editor
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The removals below cover the user's identity, token and lock entries in the
            // repository's preferences.
            userEditor.apply {
                remove("user_id")
                remove("dob")
                remove("user_name")
                remove("myinfo")
                remove("NDI_FFID")
                remove("FFID_OUTDATED_CHECK_DONE")
                remove("APP_LOCK_TRIES_NUM_SET")
                remove("APP_LOCK_TRIES_PER_SET")
                remove("APP_LOCK_DURATION")
                // Within one editor the latest call for a key wins, so these puts override the
                // removals just above. The lock settings end up holding `ByteString$Output`.cancel
                // entries 0 to 2.
                putInt(
                    "APP_LOCK_TRIES_NUM_SET",
                    `ByteString$Output`.cancel[0]
                )
                putInt(
                    "APP_LOCK_TRIES_PER_SET",
                    `ByteString$Output`.cancel[1]
                )
                // Entry 2 is an Int widened to Long for the duration key.
                putLong(
                    "APP_LOCK_DURATION",
                    `ByteString$Output`.cancel[2].toLong()
                )
                remove("PIN_TRIES_COUNT")
                remove("MY_INFO_CACHE_CONSENT")
                remove("ID_TOKEN")
                remove("TOKEN_DELINKED")
                remove("SE_SELF_CHECK_DATA_TIMESTAMP")
                remove("SE_SELF_CHECK_STATE_OKAY")
                apply()
            }
            // tryEmit on a MutableStateFlow does not suspend, and a null flow skips the emit.
            mutableStateFlow?.tryEmit(0)

            // The block only uses notify as its receiver. It removes the callout keys again plus
            // BANNER_OBJECT, which the first pass left, and saves them with a second apply.
            HomeFragmentViewModel.notify.apply {
                sharedPreferencesEditor
                    .remove("FEATURE_CALLOUT_MESSAGE")
                    .remove("FEATURE_CALLOUT_COLOR")
                    .remove("FEATURE_CALLOUT_IMAGE_PATH")
                    .remove("BANNER_OBJECT")
                    .apply()
            }

            // The tags are passed one at a time to cancelAll on the given notificationManager.
            for (tag in arrayOf(
                "TAG_APP_LOCK",
                "MyInfoWorker"
            ).asList()
            ) {
                notificationManager.cancelAll(tag)
            }

            // A null array skips this step; otherwise getDefaultImpl runs on each element in
            // order.
            pendingUserLiveData?.forEach {
                it.getDefaultImpl()
            }

            (ndiApplicationContext as peekCachedHashCode).read?.cancelAll()
            // If getInterfaceDescriptor is null, the notify call is skipped and true is still
            // returned.
            ndiApplicationContext.getInterfaceDescriptor?.notify(ndiApplicationContext)
            true
        } catch (e: Exception) {
            // The message gets the fixed name "factoryResetApp" and the exception message, which
            // may be null.
            AutoValue_CrashlyticsReport_FilesPayload.cancelAll.cancelAll(
                null as Throwable?,
                "Debug -- %s error occurred, exception message -- %s",
                *arrayOf<Any?>(
                    "factoryResetApp",
                    e.message
                )
            )
            false
        }
    }

    /**
     * Results go into a set, so two inputs that reduce to the same name give one entry.
     */
    @JvmStatic
    fun normalizeNames(alphabetList: Set<String>): Set<String> = alphabetList.fold(
        mutableSetOf<String>()
    ) { acc, it ->
        acc.apply {
            // Each input is cut at the offset from AesSivKeyManager.cancelAll for "ANDROID." plus
            // 8, the length of that prefix. The rest is split on '.'.
            add(
                AesSivKeyManager.INotificationSideChannel(
                    AesSivKeyManager.notify(
                        it,
                        AesSivKeyManager.cancelAll(it, "ANDROID.", 0, false, 6) + 8
                    ),
                    charArrayOf('.')
                )
                    .run {
                        when (size) {
                            // A single piece is used as it is.
                            1 -> get(0)
                            // With two pieces, a capitalised first piece means only the second is
                            // kept. Otherwise both pieces go to transitiveClosure with "." as the
                            // separator argument.
                            2 -> if (get(0)[0].isUpperCase()) get(1) else transitiveClosure.`INotificationSideChannel$Default`(
                                this, ".", null, null, 0, null, null, 62
                            )

                            else -> if (get(0)[0].isUpperCase()) AesSivKeyManager.cancel(
                                transitiveClosure.`INotificationSideChannel$Default`(this, ".", null, null, 0, null, null, 62),
                                "${get(0)}."
                            ) else transitiveClosure.`INotificationSideChannel$Default`(this, ".", null, null, 0, null, null, 62)
                        }
                    }
            )
        }
    }.also { processedList ->
        // Summary text is built but not logged
        "processedList = $processedList"
    }
}
