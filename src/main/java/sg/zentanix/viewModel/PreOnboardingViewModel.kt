package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import o.CurrentTimeProvider
import o.InstallerPackageNameProvider
import o.constrain
import o.grantDataCollectionPermission
import o.populateThreadsList
import o.shouldShowIcon
import o.valueOrNull
import app.NdiApplication
import timber.log.Timber

class PreOnboardingViewModel(application: Application) : AndroidViewModel(application) {
    private var mUserCategoryFlow: MutableStateFlow<String> = MutableStateFlow("")

    private val mJWECard by lazy {
        ETIDispatcherMessage("")
    }

    private val mApp: NdiApplication = getApplication()

    private lateinit var mPermission: grantDataCollectionPermission

    private lateinit var mEditor: SharedPreferences.Editor

    private lateinit var flowCollectors: Array<constrain>

    private val miniLoadingIcon: shouldShowIcon by lazy {
        shouldShowIcon.notify(mApp)
    }

    /**
     * The first access reads mPermission, which must already be assigned.
     */
    private val mInstallerProvider by lazy {
        InstallerPackageNameProvider.notify(mPermission)
    }

    // The provider class is resolved reflectively from an encoded name.
    private val mTimeProvider: Any by lazy {
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val providerClass = populateThreadsList.loadClass(
            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
            (ViewConfiguration.getTouchSlop() shr 8) + 86,
            TextUtils.indexOf("", '0', 0, 0) + 22
        ) as Class<*>
        // get(null) reads a static field, so the field must be static; a value of another type
        // fails the cast with ClassCastException.
        val factory = providerClass.getField("INotificationSideChannel").get(null) as CurrentTimeProvider.notify
        factory.create(getApplication<Application>())
    }

    /**
     * This block reads mEditor and flowCollectors and forces mTimeProvider, so both lateinit
     * fields must be assigned before it runs, or it throws UninitializedPropertyAccessException.
     */
    private val initializeBlock: suspend CoroutineScope.() -> Unit = {
        valueOrNull.initialize(mApp, mTimeProvider, mEditor, mUserCategoryFlow, miniLoadingIcon, flowCollectors)
    }

    /**
     * Each call builds a new block that waits timeoutMillis, then cancels mJWECard only if the
     * coroutine is still active.
     */
    private fun expiryTimer(name: String, timeoutMillis: Long): suspend CoroutineScope.() -> Unit = {
        "Expires in $timeoutMillis ms"
        delay(timeoutMillis)
        if (isActive) {
            mJWECard.cancelAll(-999)
            arrayOf(name, "Expired")
        }
    }

    /**
     * Failures are reported under the given name to tell concurrent jobs apart.
     */
    private fun exceptionHandler(name: String) = CoroutineExceptionHandler { _, e ->
        Timber.d(
            null as Throwable?, "Debug -- %s failed, message -- %s", name, "error = ${e.message}"
        )
        cancelAll("82-J004", true, null, 4)
    }

    private fun cancelAll(fa: String?, isShow: Boolean, isAddKeyWorks: CountryPicker?, info: Int) {
    }
}
