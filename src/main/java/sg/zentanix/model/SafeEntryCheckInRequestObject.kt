/*
 * Carries one check-in or check-out request as plain values. The companion constants are the
 * strings defined for actionType, subType and source, and source falls back to GEO_SOURCE when it
 * is omitted.
 */
package sg.zentanix.model

// request model for SafeEntry check-in/check-out
data class SafeEntryCheckInRequestObject(val appId: String, val tenantId: String,
                                         val tenantName: String, val venueName: String,
                                         val actionType: String, val name: String,
                                         val subType: String, val sub: String,
                                         val mobileno: String? = null, val source: String = GEO_SOURCE,
                                         var groupSubs: List<SafeEntryCheckInFamilyMemberObject>? = null) {

    companion object {

        // constants
        const val CHECK_IN = "checkin"
        /**
         * CHECK_IN and CHECK_OUT are the values defined for actionType.
         */
        const val CHECK_OUT = "checkout"
        /**
         * Values defined for subType.
         */
        const val SUBTYPE_UINFIN = "uinfin"
        const val SUBTYPE_OTHERS = "others"
        /**
         * Values defined for source.
         */
        const val APP_LINK_SOURCE = "spm-applink"
        const val QR_SOURCE = "spm-qr"
        const val GEO_SOURCE = "spm"
    }

}
