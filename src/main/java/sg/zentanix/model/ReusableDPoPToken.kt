package sg.zentanix.model

import o.Multimap

/**
 * Equality covers all five fields; sessionEncKey defaults to null when omitted.
 */
data class ReusableDPoPToken(val exp: Long, val bearerToken: String, val dpopToken: String, val scope: String, val sessionEncKey: Multimap? = null)
