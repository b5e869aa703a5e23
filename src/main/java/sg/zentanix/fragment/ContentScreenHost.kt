/*
 * Composable entry that draws the fragment's ContentScreen, passing the fixed signing flag and the
 * view model's current certificate renewal state.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.Composable

internal class ContentScreenHost(
    private val fragment: DSWelcomeFragment,
    private val isDsSigning: Boolean,
) {
    @Composable
    operator fun invoke() {
        with(fragment) {
            ContentScreen(
                isDsSigning = isDsSigning,
                isSignCertRenewal = fragment.viewModel.signCertState(),
            )
        }
    }
}
