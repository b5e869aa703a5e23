/*
 * Fills the terms LazyColumn in a fixed order: header, details, terms text, three clauses,
 * acknowledgement, two static lambdas, then read-more. All clause items share needAcknowledgement,
 * so one flag set by the continue handler marks every clause. Each clause gets its own checkbox
 * state.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import sg.zentanix.model.OnboardingProcess

internal class NDITermsItemsBuilder(
    private val onboardingProcess: OnboardingProcess,
    private val userHasMyInfo: Boolean,
    private val fragment: NDITermsFragment,
    private val clause1State: MutableState<Boolean>,
    private val needAcknowledgement: MutableState<Boolean>,
    private val clause2State: MutableState<Boolean>,
    private val clause3State: MutableState<Boolean>,
    private val checkboxesFilled: MutableState<Boolean>,
    private val readMoreClicked: () -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        with(lazyColumn) {
            item { NDITermsHeaderItem(onboardingProcess, userHasMyInfo, fragment) }
            item { NDITermsDetailsItem(onboardingProcess, userHasMyInfo, fragment) }
            // Passes the item's own LazyItemScope receiver into the text item.
            item { TermsTextItemLambda(this) }
            item { with(Clause1Item(clause1State, needAcknowledgement, fragment)) { invoke() } }
            item { with(Clause2Item(clause2State, needAcknowledgement, fragment)) { invoke() } }
            item { with(Clause3Item(clause3State, needAcknowledgement, fragment)) { invoke() } }
            // The acknowledgement item holds checkboxesFilled, the value the continue handler
            // checks before allowing progress.
            item { with(AcknowledgementItem(checkboxesFilled, needAcknowledgement)) { invoke() } }
            item(content = termsLambda3)
            item(content = termsLambda4)
            // As the last item, read-more is where a scroll to the end of the list lands.
            item { with(ReadMoreItem(readMoreClicked)) { invoke() } }
        }
    }
}
