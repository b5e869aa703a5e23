/*
 * Models the rows of a self-check list as a sealed hierarchy: either a header/footer text row or a
 * database record with its hotspots and mutable display state.
 */
package sg.zentanix.model

sealed class SafeEntrySelfCheckListBaseItem {

    data class SafeEntrySelfCheckHeaderFooter (
        val header : String?,
        val subHeader : String?,
        val link : String?,
        var footer : String?
    ) : SafeEntrySelfCheckListBaseItem()

    data class SafeEntrySelfCheckDBObject (
        val safeentry: SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbItem,
        val hotspots: List<SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot>
    ) : SafeEntrySelfCheckListBaseItem() {
        /**
         * Because these fields are declared in the class body rather than the constructor, they
         * are left out of the data class's equals, hashCode, toString and copy.
         */
        var expanded = false
        var safeEntryTiming : String? = null
        var hotspotString : String? = null
    }

}
