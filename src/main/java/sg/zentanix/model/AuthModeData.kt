/*
 * Pairs an auth mode with a reference string and its type.
 */
package sg.zentanix.model

data class AuthModeData(val authMode: AuthMode, val authType: AUTH_TYPE, val refData: String) {
    enum class AUTH_TYPE {
        STANDARD,
        REBUILD
    }
}
