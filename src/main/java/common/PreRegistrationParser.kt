package common

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import sg.zentanix.model.PreRegistrationObject

/**
 * The registration page's hidden inputs as the web view's script returns them (a JSON object with
 * jwt, isamAccessToken and stepUpSfv; blank where the page has none), as a pre-registration: the
 * token, the access token and the step-up's second factor (its 2FA registration mode). Null when
 * the script returned no object.
 */
fun parsePreRegistrationObject(json: Moshi, scriptResult: String?): PreRegistrationObject? {
    if (scriptResult.isNullOrBlank() || scriptResult == "null") return null
    val adapter = json.adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    val inputs = adapter.fromJson(scriptResult) ?: return null
    fun input(name: String): String? = (inputs[name] as? String)?.takeIf { it.isNotBlank() }
    return PreRegistrationObject(
        nric = null,
        softToken2FARegMode = input("stepUpSfv"),
        fullname = null,
        dob = null,
        myinfo = null,
        isamAccessToken = input("isamAccessToken"),
        uuid = null,
        jwt = input("jwt"),
    )
}
