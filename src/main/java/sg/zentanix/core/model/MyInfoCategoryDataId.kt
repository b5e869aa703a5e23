/*
 * Wraps the list of on-demand data items that JSON holds under dataIdObjects.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyInfoCategoryDataId(val dataIdObjects: List<MyInfoCategoryOnDemandData>)
