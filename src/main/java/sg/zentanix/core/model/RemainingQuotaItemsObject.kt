/*
 * Models a quota summary as an optional list of quota items, each with a category, amounts, a
 * limit, timing and a unit with a type and label, for Moshi adapter generation. Items can be
 * duplicated field by field through a static factory. Under the unit model, a runnable holds an
 * install manager and a session state, and when run it pushes that state to two of the manager's
 * registries in a fixed order.
 */
package sg.zentanix.core.model

import auth.BaseModel
import com.squareup.moshi.JsonClass
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.testing.FakeSplitInstallManager

/**
 * quotaSummary defaults to null, so an absent list stays null rather than becoming empty.
 */
@JsonClass(generateAdapter = true)
data class RemainingQuotaItemsObject(
    @JvmField val quotaSummary: List<QuotaItemObject>? = null
) {
    @JsonModel(generateAdapter = true)
    data class QuotaItemObject(
        @JvmField val category: String,

        @JvmField val quantity: Double,

        @JvmField val transactionTime: Long,

        @JvmField internal val period: Double? = null,

        @JvmField val quantityLimit: Double,

        @JvmField val description: String? = null,

        @JvmField val nextAvailableQuota: String? = null,

        @JvmField var transactionTimeText: String? = null,

        @JvmField val name: String,

        @JvmField val unit: QuotaUnitObject
    ) : BaseModel(1) {
        /**
         * copyOf passes every field positionally in declared order, reusing the same unit
         * reference and taking the mutable transactionTimeText as it is at the call.
         */
        companion object {
            /**
             * Creates a new item holding the same values as [item].
             */
            @JvmStatic
            fun copyOf(item: QuotaItemObject): QuotaItemObject = QuotaItemObject(
                item.category,
                item.quantity,
                item.transactionTime,
                item.period,
                item.quantityLimit,
                item.description,
                item.nextAvailableQuota,
                item.transactionTimeText,
                item.name,
                item.unit
            )
        }
    }

    @JsonModel(generateAdapter = true)
    data class QuotaUnitObject(
        @JvmField val type: String,

        @JvmField val label: String
    ) {
        /**
         * Passes a session state update to both listener registries of the fake install manager.
         */
        class StateUpdateNotifier private constructor() : Runnable {
            private lateinit var manager: FakeSplitInstallManager
            private lateinit var state: SplitInstallSessionState

            /**
             * The only public path sets both lateinit fields here, so run cannot reach them
             * uninitialized.
             */
            constructor(manager: FakeSplitInstallManager, state: SplitInstallSessionState) : this() {
                this.manager = manager
                this.state = state
            }

            override fun run() {
                val manager = manager
                val state = state
                manager.INotificationSideChannel.notify(state)
                manager.cancel.notify(state)
            }
        }
    }
}
