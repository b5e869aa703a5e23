package o

/** The labels of the step-up authentication analytics events (as the signing drawer's "drawer_sign_v2_dismiss"). */
object StepUpAuthLabels {
    /** The step-up authentication drawer was dismissed. */
    fun dismiss(): String = "drawer_step_up_auth_dismiss"
}
