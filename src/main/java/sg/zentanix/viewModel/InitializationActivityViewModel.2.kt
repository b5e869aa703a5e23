package sg.zentanix.viewModel

import android.app.Application
import android.content.SharedPreferences
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.MutableStateFlow

import o.`AnalyticsConnector$ConditionalUserProperty`
import o.CurrentTimeProvider
import o.asBytes
import o.edgeOrder
import o.getAutoCancel
import o.getBadgeIconType
import o.peekCachedHashCode
import o.populateThreadsList
import o.sha384
import o.successors
import o.writeInt32
import sg.zentanix.model.MaintenanceAppUpdateSubject
import sg.zentanix.model.MaintenanceObj
import javax.inject.Inject
import javax.inject.Named

class InitializationActivityViewModel @Inject constructor(
    application: peekCachedHashCode,
    badgeIconType: getBadgeIconType,
    private val userProperty: `AnalyticsConnector$ConditionalUserProperty`,
    private val prefs: SharedPreferences,
    editor: SharedPreferences.Editor,
    int32Writer: writeInt32,
    @Named("APP_UPDATE_NOTIFICATION_MAINTENANCE_SUBJECT")
    private val appUpdateSubject: MutableStateFlow<MaintenanceAppUpdateSubject?>,
) : BasePermissionAndroidViewModel(application as Application) {
    private class AppUpdateBlock(private val model: InitializationActivityViewModel) :
        sha384<Any?>(0), asBytes<Any?> {
        /**
         * Builds the value with a factory read from a static field and passes it this view model's
         * Application.
         */
        override fun invoke(): Any? {
            // The factory is looked up reflectively and creates the instance for this application.
            val factory = (populateThreadsList.resolve(
                Color.green(0).toChar(),
                TextUtils.indexOf("", '0', 0) + 87,
                View.resolveSizeAndState(0, 0, 0) + 21
            ) as Class<*>)
                .getField("INotificationSideChannel").get(null) as CurrentTimeProvider.Factory
            val owner: AndroidViewModel = model
            val application: Application = owner.mApplication
            return factory.create(application)
        }
    }

    private val provider: edgeOrder<Any?> = successors(AppUpdateBlock(this))

    private var requestCode = 51

    private val initEvent = getAutoCancel<Int>()

    /**
     * Null until setMaintenance supplies an object.
     */
    private var maintenance: MaintenanceObj? = null

    fun setMaintenance(obj: MaintenanceObj?) {
        maintenance = obj
    }

    fun currentMaintenance(): MaintenanceObj? {
        return maintenance
    }

    fun initEvents(): LiveData<Int> {
        return initEvent
    }

    init {
        // The flow is injected and may hold a value set earlier; clearing it gives this instance a
        // null start.
        if (appUpdateSubject.value != null) {
            appUpdateSubject.value = null
        }

        // Setup runs before the terms check, so it has run whichever branch follows.
        Setup.initialize(application as Application, editor)

        // A missing "touAccept" key counts as not accepted, so a first launch takes the else
        // branch.
        if (prefs.getBoolean("touAccept", false)) {
            proceedAfterTermsAccepted()
        } else {
            // Event 1 means the terms still need accepting.
            initEvent.publish(1)
        }
    }
}
