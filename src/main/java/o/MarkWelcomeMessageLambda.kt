/*
 * Records a one-time inbox welcome flag in shared preferences when the controller's token reports
 * true from fetch. Otherwise it stores nothing.
 */
package o

import android.content.SharedPreferences

internal class MarkWelcomeMessageLambda(private val field: InboxController) : kotlin.jvm.internal.Lambda<Boolean>(0), Function0<Boolean> {
    // Stores the welcome-message flag when the registrar reports true; always yields true.
    operator override fun invoke(): Boolean {
        val registrar = this.field.token
        // A null token counts the same as a false result, so the preference is left untouched.
        val fetched: Boolean? = if (registrar != null) registrar.fetch() else null
        if (fetched == true) {
            val editor: SharedPreferences.Editor? = this.field.editor
            if (editor != null) {
                (editor.putBoolean("INBOX_WELCOME_MESSAGE_ADDED", true)).apply()
            } else {
                // This is reached only when fetch returned true but no editor is set, so the
                // lambda throws instead of returning.
                throw NullPointerException()
            }
        }
        return true
    }
}
