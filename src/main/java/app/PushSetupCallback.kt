package app

/**
 * Receives the state that the hidden set-up class reports and publishes it on the application's
 * state flow (DEXGUARD_DEBUGGABLE_STATE_SUBJECT).
 */
class PushSetupCallback(private val app: NdiApplication) : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        app.stateFlow.value = state
    }
}
