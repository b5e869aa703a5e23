package sg.zentanix.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import sg.zentanix.core.ui.components.BasicScreenScaffold

/**
 * Screen scaffold for the onboarding failure screen, using the fragment's debouncer
 * and a remembered processing state that starts as false.
 */
internal class OnboardingFailureScaffoldContent(
    private val fragment: DSOnboardingFailureFragment
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The debouncer is read from the fragment on every invocation.
        val debouncer = fragment.debouncer
        // remember keeps one MutableState across recompositions; without it every recomposition
        // would reset processing to false.
        val state = remember { mutableStateOf(false) }
        BasicScreenScaffold(
            debouncer = debouncer,
            isLargeScreenSupport = false,
            isProcessing = state,
            content = OnboardingFailureScaffoldBody(fragment)
        )
    }
}
