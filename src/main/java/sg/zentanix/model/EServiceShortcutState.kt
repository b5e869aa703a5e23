/*
 * Declares eighteen plain enum constants without fields or behaviour; ordinals follow declaration
 * order, so reordering the constants changes each one's ordinal.
 */
package sg.zentanix.model

enum class EServiceShortcutState {
    KEY_BROWSER_URL,
    LAUNCH_BROWSER_SUCCESS,
    NOT_STARTED,
    VERIFYING,
    PROCESS_FAIL_FATAL,
    PROCESS_FAIL_FATAL_RESET,
    NO_NETWORK,
    PROCESS_API_FAIL,
    BROWSER_NO_INTERNET,
    NO_BROWSER_URL,
    REDIRECTING,
    REDIRECTED,
    NCA_CERT_REVOKED,
    ACCESS_BLOCKED_SECURITY_PREFERENCES,
    ACCESS_BLOCKED_SAFEGUARD,
    KILL_SWITCH_ON,
    PROCESS_SUCCESS,
    SHOW_MAINTENANCE_MESSAGE
}
