/*
 * Moshi-serializable wrapper around one form factor type string, with a soft token constant.
 */
package sg.zentanix.model

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's JSON adapter through code generation instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class NDIFacialBioFormFactorDetails(
    val form_factor_type: String
){
    companion object{
        const val NDI_SOFT_TOKEN = "NDI_SOFT_TOKEN"
    }
}
