/*
 * Response body wrapping one MyInfoCategoryDataId under the key persondata.
 */
package sg.zentanix.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyInfoCategoryOnDemandDataResponse(
    val persondata: MyInfoCategoryDataId
)
