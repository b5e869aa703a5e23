package o

/**
 * The PIN check's events. [VerifyResult] is the app's lock state as it is stored under
 * APP_LOCKED in the app's preferences (BaseActivity and the launcher read the same numbers:
 * 1 is locked; 0, or no value, is unlocked, which the lockout worker writes when a lock ends).
 */
interface PinEvent {
    enum class VerifyResult(val value: Int) {
        NO_OP(0),
        APP_TEMP_LOCK(1),
    }
}
