/*
 * Lists the three modes an authentication flow can be started in.
 */
package sg.zentanix.model

enum class AuthMode {
    SCAN_QR,
    APP_LINK,
    STEP_UP_AUTH,
}
