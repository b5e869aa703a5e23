/*
 * Pairs an overall secure flag with optional int-keyed boolean details, which may be null.
 */
package sg.zentanix.model

import android.util.SparseBooleanArray

data class ThreatResult(
    val isSecure: Boolean,
    val threatDetails: SparseBooleanArray?
)
