package sg.zentanix.core.ui.components.screens

import androidx.compose.runtime.State
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Sets ContentDescription semantics for a view
 *
 * @property isScamWarning indicates whether the IndeterminateLoadingScreen is used for anti-scam screens
 * @property isPrimaryBtnVisible a value that indicates whether primary button should be displayed or not
 * @property loadingTextContentDesc the loadingText contentDesc
 * @property loadingText the loadingText string
 * @property loadingSubTextTitleContentDesc the loadingSubTextTitle contentDesc
 * @property loadingSubTextTitle the loadingSubTextTitle string
 * @property loadingSubTextContentDesc the loadingSubText contentDesc
 * @property loadingSubText the loadingSubText string
 * @see contentDescription
 * */
internal class ContentDescriptionSemantics(
    private val isScamWarning: Boolean,
    private val isPrimaryBtnVisible: State<Boolean>,
    private val loadingTextContentDesc: String?,
    private val loadingText: String?,
    private val loadingSubTextTitleContentDesc: String?,
    private val loadingSubTextTitle: String?,
    private val loadingSubTextContentDesc: String?,
    private val loadingSubText: String?,
) : (SemanticsPropertyReceiver) -> Unit {

    /**
     * Opts in because testTagsAsResourceId is an experimental Compose UI API.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    public override fun invoke(semantics: SemanticsPropertyReceiver) {
        // On a scam warning with no primary button, only the main text is read; the subtitle and
        // subtext are left out.
        val resultContentDescription = if (isScamWarning && !isPrimaryBtnVisible.value) {
            loadingTextContentDesc ?: loadingText ?: ""
        } else {
            // Each part uses its content description, then its text, then an empty string. Empty
            // parts still add lines, so loadingText "Wait" alone gives "Wait\n\n".
            listOf(
                loadingTextContentDesc ?: loadingText ?: "",
                loadingSubTextTitleContentDesc ?: loadingSubTextTitle ?: "",
                loadingSubTextContentDesc ?: loadingSubText ?: ""
            ).joinToString("\n")
        }
        semantics.contentDescription = resultContentDescription
        // Lets UI automation tools see the test tags as resource ids.
        semantics.testTagsAsResourceId = true
    }
}
