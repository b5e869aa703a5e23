package sg.zentanix.viewModel

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.AndroidViewModel
import o.AnalyticsKt
import o.CurrentTimeProvider
import o.getCardBackgroundColor
import o.populateThreadsList
import javax.inject.Inject
import app.NdiApplication

class QrScanCameraXFragmentViewModel @Inject constructor(
    internal val savedStateHandle: NdiApplication,
    val mIdsForAdapter: Array<AnalyticsKt>
) : AndroidViewModel(savedStateHandle as Application) {
    /**
     * Created on the first read of helper.value, reusing savedStateHandle as the Context.
     */
    val helper: Lazy<getCardBackgroundColor> = lazy { getCardBackgroundColor(savedStateHandle as Context) }

    init {
        // The provider class is resolved at runtime from an encoded name; this lazy instance is never stored.
        lazy {
            val providerClass = populateThreadsList.INotificationSideChannel(
                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 86,
                21 - View.resolveSize(0, 0)
            ) as Class<*>
            // Reads a static field, so the receiver is null; a missing field or a different type
            // throws.
            val provider = providerClass.getField("INotificationSideChannel").get(null) as CurrentTimeProvider.notify
            provider.`INotificationSideChannel$Default$6cc205e4`(getApplication<Application>())
        }
    }
}
