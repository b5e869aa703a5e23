package common

/** The text of a login step's failure as the login events carry it: its code, the step and the request's reference. */
class AuthMessageFormatter private constructor() {
    fun format(authReference: String?, step: String, errorCode: String): String =
        "$errorCode $step failed (auth ref ${authReference ?: "none"})"

    companion object {
        private val instance = AuthMessageFormatter()

        fun instance(): AuthMessageFormatter = instance
    }
}
