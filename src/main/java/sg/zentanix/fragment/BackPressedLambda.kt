/*
 * Passes each back-navigation call on to the captured fragment's onBackPressed.
 */
package sg.zentanix.fragment

@Suppress("KotlinFunctionalInterfaceNotAllowed")
private class BackPressedLambda(
    private val fragment: QrAuthenticationFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.onBackPressed()
    }
}
