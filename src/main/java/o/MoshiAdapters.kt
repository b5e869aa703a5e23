/*
 * Builds the app's JSON adapters for its model classes once, all from one shared Moshi instance.
 * Adapters that other code reads are exposed as public properties. Other types are only requested
 * inside init blocks, and no field keeps those results. Property initializers and init blocks run
 * in the order they are written, on the object's first access.
 */
package o

import com.squareup.moshi.JsonAdapter
import common.MoshiProvider
import com.squareup.moshi.Types
import java.lang.reflect.Type
import sg.zentanix.core.model.AuthenticationRequest
import sg.zentanix.core.model.MyInfoCategory
import sg.zentanix.core.model.MyInfoResponse
import sg.zentanix.core.model.MyInfoTransactionHistoryResponse
import sg.zentanix.core.model.UsedDeviceInfo
import sg.zentanix.model.BannerObject
import sg.zentanix.model.IdTokenPayload
import sg.zentanix.model.MyInfoElectionConfig
import sg.zentanix.model.MyInfoErrorResponseObject
import sg.zentanix.model.NotificationText
import sg.zentanix.model.PersonDataObject
import sg.zentanix.model.PreRegistrationObject
import sg.zentanix.model.PushNotificationMsg
import sg.zentanix.model.QrIdPartnerObject
import sg.zentanix.model.RegistrationObject
import sg.zentanix.model.ResourceHubCard
import sg.zentanix.model.SafeEntryCheckInFamilyMemberObject
import sg.zentanix.model.SafeEntryCheckInResponseObject
import sg.zentanix.model.SafeEntryQueryResponseVenueItem
import sg.zentanix.model.ServerTimeObject
import sg.zentanix.model.UpdateMaintenanceObject

/**
 * The JVM initializes this object once, on first use of any member, so reading any one adapter
 * builds every adapter listed. If any adapter creation throws, initialization fails and later
 * accesses to the object fail too.
 */
object MoshiAdapters {
    /**
     * The app's one Moshi (generated adapters, reflection for the models that have none), whose
     * cache every adapter below shares.
     */
    private val moshi = MoshiProvider.getMoshi()

    // Adapters built in the init blocks are not kept here; Moshi caches them.
    init {
        moshi.adapter(ServerTimeObject::class.java)
    }

    val usedDeviceInfoAdapter: JsonAdapter<UsedDeviceInfo> = moshi.adapter(UsedDeviceInfo::class.java)
    val pushNotificationMsgAdapter: JsonAdapter<PushNotificationMsg> = moshi.adapter(PushNotificationMsg::class.java)
    val notificationTextAdapter: JsonAdapter<NotificationText> = moshi.adapter(NotificationText::class.java)

    init {
        moshi.adapter(PersonDataObject::class.java)
    }

    // Built for the raw Map type, so keys and values are not bound to String.
    val stringMapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Map::class.java as Type)

    /**
     * Each call here only has its side effect on Moshi. Other code that later asks the same Moshi
     * for these types gets the cached adapter instead of building a new one.
     */
    init {
        moshi.adapter(AuthenticationRequest::class.java)
        moshi.adapter(IdTokenPayload::class.java)
    }

    val myInfoResponseAdapter: JsonAdapter<MyInfoResponse> = moshi.adapter(MyInfoResponse::class.java)

    init {
        moshi.adapter(MyInfoTransactionHistoryResponse::class.java)
    }

    /**
     * The erased List class alone gives Moshi no element type. Types.newParameterizedType supplies
     * it, so each element of the JSON array is read with the MyInfoCategory adapter.
     */
    val myInfoCategoryListAdapter: JsonAdapter<List<MyInfoCategory>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MyInfoCategory::class.java),
    )

    val myInfoErrorResponseObjectAdapter: JsonAdapter<MyInfoErrorResponseObject> = moshi.adapter(MyInfoErrorResponseObject::class.java)

    init {
        moshi.adapter(MyInfoElectionConfig::class.java)
        moshi.adapter(RegistrationObject::class.java)
    }

    val preRegistrationObjectAdapter: JsonAdapter<PreRegistrationObject> = moshi.adapter(PreRegistrationObject::class.java)
    val qrIdPartnerObjectAdapter: JsonAdapter<QrIdPartnerObject> = moshi.adapter(QrIdPartnerObject::class.java)
    val bannerObjectAdapter: JsonAdapter<BannerObject> = moshi.adapter(BannerObject::class.java)
    val resourceHubCardAdapter: JsonAdapter<ResourceHubCard> = moshi.adapter(ResourceHubCard::class.java)
    val safeEntryCheckInResponseObjectAdapter: JsonAdapter<SafeEntryCheckInResponseObject> = moshi.adapter(SafeEntryCheckInResponseObject::class.java)

    init {
        moshi.adapter(SafeEntryCheckInFamilyMemberObject::class.java)
    }

    val updateMaintenanceObjectAdapter: JsonAdapter<UpdateMaintenanceObject> = moshi.adapter(UpdateMaintenanceObject::class.java)

    /**
     * This follows the same pattern as the category list. The element adapter for family member
     * objects was already requested in the init block just above, so Moshi can take it from its
     * cache.
     */
    val safeEntryCheckInFamilyMemberObjectListAdapter: JsonAdapter<List<SafeEntryCheckInFamilyMemberObject>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SafeEntryCheckInFamilyMemberObject::class.java),
    )

    init {
        // The explicit type argument is needed because adapter(Type) has no expected type here to
        // infer the list type from. The result is dropped, like the other adapters built in init
        // blocks.
        moshi.adapter<List<SafeEntryQueryResponseVenueItem>>(
            Types.newParameterizedType(List::class.java, SafeEntryQueryResponseVenueItem::class.java),
        )
    }
}
