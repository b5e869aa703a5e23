package o

import android.content.Context
import android.os.Build

/** The helpdesk email that a failed onboarding offers to send: its subject and its bodies. */
object EmailTemplates {

    /** "<company>: <error code> (<user>)", the user's name left out when there is none. */
    fun buildSubject(context: Context, companyName: String, errorCode: String, userName: String): String =
        if (userName.isEmpty()) "$companyName: $errorCode" else "$companyName: $errorCode ($userName)"

    /** The plain body: the error code and what the helpdesk needs of the app and the device. */
    fun buildBody(context: Context, securePref: Any, errorCode: String): String =
        details(context, errorCode).joinToString("\n") { (label, value) -> "$label: $value" }

    /** The same details as [buildBody], one HTML line each. */
    fun buildHtmlBody(context: Context, securePref: Any, errorCode: String): String =
        details(context, errorCode).joinToString("<br>") { (label, value) -> "<b>$label</b>: $value" }

    private fun details(context: Context, errorCode: String): List<Pair<String, String>> {
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        return listOf(
            "Error code" to errorCode,
            "App version" to version,
            "Device" to "${Build.MANUFACTURER} ${Build.MODEL}",
            "Android" to Build.VERSION.RELEASE.orEmpty(),
        )
    }
}
