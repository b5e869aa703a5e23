package sg.zentanix.fragment

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import sg.zentanix.core.ui.components.LargeScreenSupport

/**
 * Installs the back handler and wraps the scaffold in the large-screen layout.
 */
internal class OnboardingFailureLayoutContent(
    private val fragment: DSOnboardingFailureFragment
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // OnboardingFailureBackAction is passed as-is, so it holds no reference to the fragment.
        BackHandlerCompose.d(true, OnboardingFailureBackAction)
        // A new scaffold content is built per invocation, holding only the fragment.
        LargeScreenSupport(
            panelContent = OnboardingFailureScaffoldContent(fragment)
        )
    }
}
