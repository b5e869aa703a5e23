/*
 * Fetches the user's eService shortcut list from the remote API and reconciles it with the locally
 * stored list. run needs a connected network, then gathers three identifiers: one from a Pair
 * returned by a reflectively invoked method, and two from SharedPreferences obtained through a
 * reflectively looked-up method on the view model's preference manager. A blank identifier aborts
 * with a FavShortcutsException carrying its own code. On a 2xx response the list is mapped, merged
 * with stored last-used timestamps and saved through the DAO, and the view model is marked as
 * fetched; any other status is logged, reported to analytics and thrown as HttpException.
 */
package sg.zentanix.viewModel

import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.io.BufferedReader
import java.lang.reflect.Method

import retrofit2.HttpException

import common.AnalyticsReporter
import o.ReflectionCache as ClassResolver
import common.ErrorMessages
import common.JsonAdapters
import common.JsonParsing

import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.EserviceItem
import sg.zentanix.model.FavShortcutsException
import sg.zentanix.service.NdiRequestAssertionInterceptor
import timber.log.Timber

/**
 * Delegate class to hold the functions required for downloading, processing and updating eService metadata
 */
internal class FetchEServiceMetadata(private val logTag: String, private val viewModel: HomeFragmentViewModel) {

    internal suspend fun run() {
        // networkConnected must be exactly true; a null value counts as disconnected, so run fails
        // before any lookup or request.
        if (viewModel.networkConnected.value != true) throw NoNetworkException()

        // Looks up the provider object and invokes its hidden method reflectively
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val minVolume = AudioTrack.getMinVolume()
        // The one-element array is both the argument array handed to the invoked method and the
        // holder of the static INSTANCE object read below.
        val providerArgs = arrayOfNulls<Any>(1)
        providerArgs[0] = (ClassResolver.resolve(
            ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1).toChar(),
            5 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
            (ViewConfiguration.getLongPressTimeout() shr 16) + 530
        ) as Class<*>).getField("INSTANCE").get(null)
        // The identity hash of that instance is passed as the last argument of the reflective
        // call.
        val identityHash = Class.forName("java.lang.System")
            .getMethod("identityHashCode", Any::class.java).invoke(null, providerArgs[0]) as Int
        val providerResult = try {
            // The Method is cached under a fixed key, so resolve and getMethod run only when the
            // cache has no entry for it.
            var dispatcher = ClassResolver.methodCache[-727353020]
            if (dispatcher == null) {
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                dispatcher = (ClassResolver.resolve(
                    Color.red(0).toChar(),
                    (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 6,
                    530 - (ViewConfiguration.getTouchSlop() shr 8)
                ) as Class<*>).getMethod(
                    "c", Array<Any>::class.java, Int::class.java, Int::class.java, Int::class.java
                )
                ClassResolver.methodCache[-727353020] = dispatcher
            }
            (dispatcher as Method).invoke(null, providerArgs, 1823272288, -1823272269, identityHash)
        } catch (e: Throwable) {
            // Reflective calls wrap failures, so the cause is rethrown to surface the real
            // exception; with no cause the caught throwable itself is rethrown.
            throw e.cause ?: e
        }
        // The result must be a Pair whose first element is a String or null; null or blank text
        // fails with 897-G003.
        val userIdpSps = ((providerResult as Pair<*, *>).first as String?).orEmpty()
            .takeIf(String::isNotBlank)
            ?: throw FavShortcutsException("897-G003")

        val ffIdPreferenceManager = viewModel.preferenceManager
        val ffIdPreferences = try {
            // This shares its cache key with the user-id lookup below, so that later lookup
            // normally reuses the Method stored here.
            var getPreferences = ClassResolver.methodCache[791017621]
            if (getPreferences == null) {
                val elapsedCpuTime = Process.getElapsedCpuTime()
                getPreferences = (ClassResolver.resolve(
                    ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar(),
                    5 - ExpandableListView.getPackedPositionType(0L),
                    ExpandableListView.getPackedPositionType(0L) + 535
                ) as Class<*>).getMethod("aBc_")
                ClassResolver.methodCache[791017621] = getPreferences
            }
            (getPreferences as Method).invoke(ffIdPreferenceManager) as SharedPreferences
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // A missing or blank NDI_FFID fails with 897-G004, checked after the G003 check and before
        // the user-id check.
        val ffId = ffIdPreferences.getString("NDI_FFID", null).orEmpty()
            .takeIf(String::isNotBlank)
            ?: throw FavShortcutsException("897-G004")

        val userIdPreferenceManager = viewModel.preferenceManager
        val userIdPreferences = try {
            var getPreferences = ClassResolver.methodCache[791017621]
            if (getPreferences == null) {
                getPreferences = (ClassResolver.resolve(
                    (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 5,
                    535 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                ) as Class<*>).getMethod("aBc_")
                ClassResolver.methodCache[791017621] = getPreferences
            }
            (getPreferences as Method).invoke(userIdPreferenceManager) as SharedPreferences
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // A missing or blank user_id fails with 897-G002.
        val userId = userIdPreferences.getString("user_id", null).orEmpty()
            .takeIf(String::isNotBlank)
            ?: throw FavShortcutsException("897-G002")

        // The arguments go in the order userId, userIdpSps, ffId, which differs from the order
        // they were read.
        val requestConfig = NdiRequestAssertionInterceptor.Request.Shortcuts(
            "spm_shortcuts",
            userId,
            userIdpSps,
            ffId
        )

        val response = viewModel.eServiceApi.getShortcuts(requestConfig)

        // The range is inclusive: 200 and 299 succeed, while 300 takes the error branch.
        if (response.lsP.jDZ in 200..299) {
            // Only a null list is an error; an empty list goes on to the merge.
            val serviceList = response.lsL ?: run {
                AnalyticsReporter.logError(
                    viewModel.analytics, "eservice", "eservice", ErrorMessages.describeError("897-G006")
                )
                throw RuntimeException("No eService data")
            }
            // Null isPopular or spm_favourite become false; sorting by eServiceId gives a fixed
            // order for the array comparison below.
            val dynamicShortcuts = serviceList.map { shortcut ->
                with(shortcut.login_shortcut) {
                    EserviceItem(
                        eServiceName = display_name, eServiceId = shortcut.client_external_id,
                        authorizeUrl = kickoff_url, iconUrl = logo_url,
                        iconContentDetailsKey = logo_cache_key,
                        accessibilityText = android_accessibility_text,
                        isPopular = shortcut.isPopular ?: false,
                        isFavourite = shortcut.spm_favourite ?: false
                    )
                }
            }.sortedBy(EserviceItem::eServiceId)

            with(viewModel.generalDb.eServiceDao()) {
                val lastSavedList = getAll()
                // Each new item keeps the stored timestamp of the row with the same id, or -1 if
                // none: stored X at 1000 gives new X 1000, and new Y gets -1.
                dynamicShortcuts.forEach { eService ->
                    eService.lastUsedTimeStamp =
                        lastSavedList.firstOrNull { it.eServiceId == eService.eServiceId }?.lastUsedTimeStamp
                            ?: -1L
                }
                // Stored rows whose ids are not in the new list are removed.
                deleteAllExcept(dynamicShortcuts.map { it.eServiceId })
                // The comparison is element by element and order-sensitive, so insertAll is
                // skipped only when the stored rows match in the same order.
                if (!dynamicShortcuts.toTypedArray().contentDeepEquals(lastSavedList.toTypedArray())) insertAll(
                    dynamicShortcuts
                )
            }
            // The flag is set only after the database writes finish without throwing.
            viewModel.setEServicesFetched(true)
        } else {
            // The status goes into the code, so 404 becomes 897-G404.
            val errorCode = "897-G${response.lsP.jDZ}"
            val errorAdapter = JsonAdapters.favShortcutsErrorAdapter()
            val errorBody = response.lsM?.let {
                // use closes the reader after the whole error body is read.
                BufferedReader(it.Vd().aRq().reader()).use(BufferedReader::readText)
            }
            val errorResponse = JsonParsing.parseOrNull(errorAdapter, errorBody)
            // When no error response was parsed, the description appears as null in the message.
            Timber.w(
                "Dynamic eService list fetch failed: %s",
                "message=$errorCode ${errorResponse?.errorDescription}"
            )
            AnalyticsReporter.logError(
                viewModel.analytics, "eservice", "eservice", ErrorMessages.describeHttpError(errorCode)
            )
            throw HttpException(response)
        }
    }
}
