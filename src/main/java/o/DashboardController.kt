/*
 * Android activity that, in its initializer, builds a lazily bound layout binding, a view model
 * holder fed by store and factory producers tied to this controller, a main-looper handler and an
 * Intent-typed queue item with a result callback; the remaining fields hold badges and mutable
 * state set elsewhere.
 */
package o

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.android.material.badge.BadgeDrawable
import sg.zentanix.viewModel.DashBoardActivityViewModel

class DashboardController : BaseActivity(), MultiFactorInfo.cancelAll {
    val rating: LazyValue
    private val secondaryOrder: LazyValue
    private var badgeB: BadgeDrawable? = null
    private var badgeA: BadgeDrawable? = null
    private val handler: Handler
    private val queueItem: MediaDescriptionCompat<Intent>
    var extraBinderRequest = 0
    @AbstractGraph
    lateinit var metadata: DashboardDependency
    var searchResult: String? = null
    var itemReceiver: Boolean = false
    lateinit var token: AnalyticsConnectorRegistrar
    var flag = false
    lateinit var write: String

    init {
        // Binds the dashboard layout on first access.
        rating = LazyInitializer {
            JobIntentService.notify(
                this@DashboardController,
                2131558431,
            ) as DashboardBinding
        }
        // Both producers receive this controller, so the view model is scoped to this activity
        // instance.
        secondaryOrder = ViewModelLazyValue(
            HashingOutputStream.INotificationSideChannel(
                DashBoardActivityViewModel::class.java,
            ),
            `DashboardController$ViewModelStoreProducer`(this@DashboardController),
            `DashboardController$ViewModelFactoryProducer`(this@DashboardController),
        )
        // Bound to the main looper, so anything posted through it runs on the UI thread.
        handler = Handler(Looper.getMainLooper())
        queueItem = INotificationSideChannel(
            `MediaSessionCompat$QueueItem`.cancel(),
            DashboardResultCallback(this@DashboardController),
        )
    }

    companion object {
        const val KEY_SEED = 154
        @JvmField
        val EMPTY_BYTES: ByteArray = byteArrayOf()

        /**
         * Companion fields are shared by every instance of this controller, starting at 0 and 1.
         */
        private var phaseA: Int = 0
        private var phaseB: Int = 1
    }
}
