/*
 * Models an onboarding reply decoded by Moshi and passed between Android components as a
 * Parcelable.
 */
package sg.zentanix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

/**
 * JSON keys must match these snake_case property names, and only form_factor_id may be null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class QuickOnboardingResponse(
    val uuid: String,
    val reg_ref: String,
    val form_factor_id: String?
) : Parcelable
