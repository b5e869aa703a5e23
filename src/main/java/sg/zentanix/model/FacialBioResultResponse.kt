package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a response missing any key still parses.
 */
@JsonClass(generateAdapter = true)
data class FacialBioResultResponse(
    /* [type] String */
    val status: String?,

    /* [type] String */
    val trace_id: String?,

    /* [type] FacialBioResultData */
    val result_data: FacialBioResultData?,

    /* [type] FBErrorData */
    val error_data: FBErrorData?,

    /* [type] Int */
    val retries_remaining: Int?
  )
