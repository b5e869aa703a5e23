/*
 * Builds the SgVerify scaffold. It sets up the remembered title, timeout and system-bar state,
 * then passes them with the fragment's debouncer to BasicScreenScaffold, with
 * SgVerifyFragmentContent as the body.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import sg.zentanix.core.ui.components.BasicScreenScaffold

class SgVerifyFragmentScaffold(
    private val fragment: SgVerifyFragment,
    private val showAnim: MutableTransitionState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val title = stringResource(id = R.string.sgVerifyTitle)
        // The title is remembered without a key. It keeps its first resolved string across
        // recompositions unless the content updates it.
        val topAppBarTitle = remember {
            mutableStateOf(value = title)
        }
        // This state and the title are handed to the content, so the screens can read and change
        // them.
        val scheduledScreenTimeoutState: MutableState<Boolean> = remember {
            mutableStateOf(value = false)
        }
        val debouncer = this@SgVerifyFragmentScaffold.fragment.debouncer
        // The status bar starts transparent, and the top app bar dropdown starts disabled.
        val statusBarColor = remember {
            mutableStateOf(value = Color.Transparent)
        }
        val statusBarFooter = remember {
            mutableStateOf(value = false)
        }
        BasicScreenScaffold(
            debouncer = debouncer,
            systemBarColor = statusBarColor,
            topAppBar = topAppBarTitle,
            topAppBarDropDownEnabled = statusBarFooter,
            content = SgVerifyFragmentContent(this@SgVerifyFragmentScaffold.fragment, topAppBarTitle, scheduledScreenTimeoutState, showAnim)
        )
    }
}
