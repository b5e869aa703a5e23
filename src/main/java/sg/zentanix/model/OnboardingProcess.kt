/*
 * Names four kinds of onboarding process as plain enum constants.
 */
package sg.zentanix.model

enum class OnboardingProcess {
    NEW_USER_OB,
    FACIAL_VERIFICATION_OB,
    DIGITAL_SIGNING_OB,
    AUTH_RENEWAL_OB
}
